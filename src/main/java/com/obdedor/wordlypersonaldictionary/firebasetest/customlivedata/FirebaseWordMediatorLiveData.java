/*
 * Combines one term document and its definitions into a single FirebaseTermAndDefinitions stream.
 * The term comes from a document reference or from the first hit of a query, and each snapshot is
 * deserialized into the term of the current value. When a definition switcher is given, the term's
 * document id goes through Transformations.switchMap to obtain a definitions query. Its results
 * are deserialized and attached to the same value before it is re-emitted. Without a switcher the
 * definitions stay unset.
 */
package com.obdedor.wordlypersonaldictionary.firebasetest.customlivedata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.obdedor.core.entities.BaseDefinitionEntity;
import com.obdedor.wordlypersonaldictionary.firebasetest.deserializers.FirebaseDefinitionDeserializer;
import com.obdedor.wordlypersonaldictionary.firebasetest.deserializers.FirebaseTermDeserializer;
import com.obdedor.wordlypersonaldictionary.firebasetest.models.FirebaseTerm;
import com.obdedor.wordlypersonaldictionary.firebasetest.models.FirebaseTermAndDefinitions;

import java.util.ArrayList;
import java.util.List;

public class FirebaseWordMediatorLiveData extends MediatorLiveData<FirebaseTermAndDefinitions> {

    /**
     * The term observer is added before the definition chain, and both chains observe the same
     * term LiveData.
     */
    private FirebaseWordMediatorLiveData(@NonNull LiveData<DocumentSnapshot> termLiveData, @Nullable Function<String, LiveData<QuerySnapshot>> definitionSwitcher) {
        listenForTermChanges(termLiveData);
        if(definitionSwitcher != null) {
            listenForDefinitionChanges(termLiveData, definitionSwitcher);
        }
    }

    public FirebaseWordMediatorLiveData(@NonNull DocumentReference termRef, @Nullable Function<String, LiveData<QuerySnapshot>> definitionSwitcher) {
        this(new FirebaseDocumentLiveData(termRef), definitionSwitcher);
    }

    public FirebaseWordMediatorLiveData(@NonNull Query termQuery, @Nullable Function<String, LiveData<QuerySnapshot>> definitionSwitcher) {
        this(new FirebaseQuerySingleLiveData(termQuery), definitionSwitcher);
    }

    private void listenForDefinitionChanges(@NonNull LiveData<DocumentSnapshot> firstSource, @NonNull Function<String, LiveData<QuerySnapshot>> functionUsedToSwitchSource) {
        MediatorLiveData<String> termIdLiveData = new MediatorLiveData<>();
        termIdLiveData.addSource(firstSource, new Observer<DocumentSnapshot>() {
            @Override
            public void onChanged(DocumentSnapshot documentSnapshot) {
                String idPrev = termIdLiveData.getValue();
                if(documentSnapshot == null || !documentSnapshot.exists()) {
                    if(idPrev != null) {
                        termIdLiveData.setValue(null);
                    }
                    return;
                }
                String idNew = documentSnapshot.getId();
                // Only a changed id is forwarded, so edits to the same term document do not
                // rebuild the definitions query; for example, two updates to document "a" emit "a"
                // once. A missing term clears the id once, and repeated misses emit nothing.
                if(idPrev == null || !idPrev.equals(idNew)) {
                    termIdLiveData.setValue(idNew);
                }
            }
        });
        // switchMap calls the switcher for each id it receives, including null when the term
        // disappears, so the function must handle null; the LiveData it returns replaces the
        // previous definitions source.
        LiveData<QuerySnapshot> definitionsQueryLiveData = Transformations.switchMap(termIdLiveData, functionUsedToSwitchSource);
        addSource(definitionsQueryLiveData, new Observer<QuerySnapshot>() {
            @Override
            public void onChanged(QuerySnapshot querySnapshot) {
                FirebaseTermAndDefinitions value = getValue();
                // A null or empty result clears the definitions on the current value instead of
                // replacing the whole value.
                if(querySnapshot == null || querySnapshot.isEmpty()) {
                    if(value != null && value.getDefinitions() != null) {
                        value.setDefinitions(null);
                    }
                }
                else if(value != null){
                    // Each document is deserialized in query order into a list presized to the
                    // result count.
                    List<BaseDefinitionEntity> models = new ArrayList<>(querySnapshot.size());
                    FirebaseDefinitionDeserializer deserializer = new FirebaseDefinitionDeserializer();
                    for(QueryDocumentSnapshot q: querySnapshot) {
                        models.add(deserializer.apply(q));
                    }
                    value.setDefinitions(models);
                }
                // The same object is changed in place and re-emitted; if no term has arrived yet,
                // value is null, so null is emitted and the definitions are discarded.
                setValue(value);
            }
        });
    }

    private void listenForTermChanges(@NonNull LiveData<DocumentSnapshot> inputLiveData) {
        addSource(inputLiveData, new Observer<DocumentSnapshot>() {
            FirebaseTermDeserializer deserializer = new FirebaseTermDeserializer();

            @Override
            public void onChanged(DocumentSnapshot documentSnapshot) {
                if(documentSnapshot != null && documentSnapshot.exists()) {
                    FirebaseTermAndDefinitions value = getValue();
                    // The current value is reused so definitions already attached survive updates
                    // to the term; a fresh object is made only when there is none.
                    if(value == null) {
                        value = new FirebaseTermAndDefinitions();
                    }
                    value.setTerm(deserializer.apply(documentSnapshot));
                    setValue(value);
                }
                else {
                    // A missing term empties the whole stream, definitions included, and later
                    // definition results then find a null value.
                    setValue(null);
                }
            }
        });
    }

    public LiveData<FirebaseTerm> getTermOnly() {
        // Each call creates a new mapped LiveData carrying only the term, or null when there is no
        // value.
        return Transformations.map(this, new Function<FirebaseTermAndDefinitions, FirebaseTerm>() {
            @Override
            public FirebaseTerm apply(FirebaseTermAndDefinitions input) {
                if(input != null) {
                    return input.getTermEntity();
                }
                return null;
            }
        });
    }
}
