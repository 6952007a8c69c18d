/*
 * Shows Firestore-backed terms on a screen and logs other streams from the same view model.
 * onCreate inflates the layout, obtains FirebaseViewModel through its Factory, then subscribes to
 * four LiveData streams with this activity as lifecycle owner, so the callbacks run only while it
 * is started and stop when it is destroyed. The term list is drawn as plain TextViews in the
 * container. The single word, the full list and the notification word are only written to the log.
 */
package com.obdedor.wordlypersonaldictionary.firebasetest;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.core.models.TermAndDefinitions;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.firebasetest.models.FirebaseTerm;
import com.obdedor.wordlypersonaldictionary.firebasetest.models.FirebaseTermAndDefinitions;

import java.util.List;

public class FirebaseActivity extends AppCompatActivity {

    private FirebaseViewModel mViewModel;

    private void observeViewModel() {
        mViewModel.getTermModels().observe(this, new Observer<List<FirebaseTerm>>() {
            @Override
            public void onChanged(List<FirebaseTerm> firebaseTermModels) {
                // Each emission rebuilds the container from scratch: removeAllViews drops the
                // earlier rows so repeated updates do not append duplicates, and an empty list
                // leaves the container empty.
                LinearLayout container = findViewById(R.id.container);
                container.removeAllViews();
                for(BaseTermEntity model: firebaseTermModels) {
                    TextView term = new TextView(FirebaseActivity.this);
                    term.setText("term: " + model.getTerm());

                    TextView category = new TextView(FirebaseActivity.this);
                    category.setText("definition: " + model.getCategory());

                    container.addView(term);
                    container.addView(category);
                    // An empty TextView after each pair acts as a blank spacer row between
                    // entries.
                    container.addView(new TextView(FirebaseActivity.this));
                }
            }
        });

        // A fixed document id is passed, so this stream always tracks the same single word.
        mViewModel.getTermAndDefinitions("eKSe6s8mETaHHuENMZ3F").observe(this, new Observer<TermAndDefinitions>() {
            @Override
            public void onChanged(TermAndDefinitions t) {
                Log.d("FirebaseActivity", t.toString());
            }
        });

        mViewModel.getTermsAndDefinitions().observe(this, new Observer<List<FirebaseTermAndDefinitions>>() {
            @Override
            public void onChanged(List<FirebaseTermAndDefinitions> termAndDefinitions) {
                Log.d("FirebaseActivity", "size: " + termAndDefinitions.size());
            }
        });

        mViewModel.getNotificationWord().observe(this, new Observer<TermAndDefinitions>() {
            @Override
            public void onChanged(TermAndDefinitions firebaseTermAndDefinitions) {
                Log.d("FirebaseActivity", "notification word changed");
            }
        });

        mViewModel.getTermById("eKSe6s8mETaHHuENMZ3F");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firebase);
        //Instance of the view model
        mViewModel = ViewModelProviders.of(this, new FirebaseViewModel.Factory(getApplication())).get(FirebaseViewModel.class);

        // Must follow setContentView and the view-model assignment, since the observers use
        // mViewModel and look up R.id.container.
        observeViewModel();
    }

}
