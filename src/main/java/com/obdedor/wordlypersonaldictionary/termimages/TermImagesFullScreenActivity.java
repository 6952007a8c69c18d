/*
 * Full-screen pager over a term's stored images, with a delete action. onCreate reads the term id
 * and an optional reference string from the intent, builds the horizontal snapping list, and loads
 * the signed-in user's image references for the term. After the first successful load it scrolls
 * once to the image whose string matches the given reference. The toolbar title shows the current
 * position and the total, and is refreshed on scroll, after setup and after deletes. Deleting asks
 * for confirmation, removes the image through the repository, and closes the screen once no images
 * remain.
 */
package com.obdedor.wordlypersonaldictionary.termimages;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.StorageReference;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.activities.ThemedActivity;
import com.obdedor.wordlypersonaldictionary.binding.FragmentTermImagesBinding;
import com.obdedor.wordlypersonaldictionary.repository.ImageRepository;
import com.obdedor.wordlypersonaldictionary.repository2.FirebaseRepository;

import java.util.List;

public class TermImagesFullScreenActivity extends ThemedActivity {

  private String defaultReferencePath;
  private String termId;

  private FragmentTermImagesBinding binding;
  private LinearLayoutManager layoutManager;
  /**
   * Set after the first successful load, so the jump to the chosen image happens at most once per
   * activity instance.
   */
  private boolean defaultScrolled;
  private TermImagesAdapter adapter;


  private void deleteTermImage(final int position) {

    // The reference is read before the asynchronous delete starts, and the captured position is
    // reused to remove the item from the adapter on success.
    final StorageReference delImageReference = adapter.getItem(position);
    ImageRepository.getInstance().deleteImage(termId, delImageReference).addOnSuccessListener(this, new OnSuccessListener<Void>() {
      @Override
      public void onSuccess(Void result) {
        adapter.removeItem(position);
        // Close activity if last image deleted. Otherwise update the position title.
        if (adapter.getItemCount() == 0) {
          // Removing the last image leaves nothing to page through, so the screen closes instead
          // of showing an empty list.
          finish();
        } else {
          updatePositionTitle();
          Snackbar.make(binding.getRoot(), R.string.term_image_deleted, BaseTransientBottomBar.LENGTH_SHORT).show();
        }
      }
    }).addOnFailureListener( this, new OnFailureListener() {
      @Override
      public void onFailure(Exception e) {
        Snackbar.make(binding.getRoot(), R.string.term_image_delete_error, BaseTransientBottomBar.LENGTH_SHORT).show();
      }
    });
  }

  private void loadTermImages() {

    String userId = FirebaseAuth.getInstance(FirebaseApp.getInstance(FirebaseRepository.getDefaultAppName())).getCurrentUser().getUid();
    ImageRepository.getInstance().loadImageUrls(userId, termId)
      .addOnSuccessListener(this, new OnSuccessListener<List<StorageReference>>() {
        @Override
        public void onSuccess(List<StorageReference> list) {
          adapter.setItems(list);

          // Scroll to chosen image if there is one.
          if (!defaultScrolled) {
            scrollToDefaultImage();
          }
        }
      })
      .addOnFailureListener( this, new OnFailureListener() {
        @Override
        public void onFailure(Exception e) {
          // Passing null clears any references already shown.
          adapter.setItems(null);
          Snackbar.make(binding.getRoot(), R.string.term_image_load_error, BaseTransientBottomBar.LENGTH_SHORT).show();
        }
      });
  }


  private void setupRecyclerView() {

    // Update UI as user scrolls through list.
    binding.termImagesRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        updatePositionTitle();
      }
    });

    layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    binding.termImagesRecycler.setLayoutManager(layoutManager);

    // Set up scrolling to stop in center of views.
    PagerSnapHelper snapHelper = new PagerSnapHelper();
    // PagerSnapHelper makes each fling settle on one centered image, like a page.
    snapHelper.attachToRecyclerView(binding.termImagesRecycler);

    adapter = new TermImagesAdapter(true);
    binding.termImagesRecycler.setAdapter(adapter);
    // Runs after layoutManager and adapter are assigned, because the title reads both. With no
    // items yet, the first visible position is -1, so the title is built from 0 and 0.
    updatePositionTitle();
  }


  /**
   * Only scrolls when the reference string is found among the loaded items. An absent or unknown
   * reference leaves the list at its start but still marks the scroll as done.
   */
  private void scrollToDefaultImage() {

    if (defaultReferencePath != null) {
      int defaultImagePosition = adapter.indexOfTermImage(defaultReferencePath);
      if (defaultImagePosition >= 0) {
        layoutManager.scrollToPosition(defaultImagePosition);
      }
    }

    defaultScrolled = true;
  }

  private void confirmDelete(final int position) {

    AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(this);
    confirmBuilder.setMessage(R.string.term_image_delete_confirm_message);
    confirmBuilder.setPositiveButton(R.string.dialog_delete, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Delete image
        deleteTermImage(position);
      }
    });
    confirmBuilder.setNegativeButton(R.string.dialog_cancel, null);
    AlertDialog confirmDialog = confirmBuilder.create();
    confirmDialog.show();
  }

  private void updatePositionTitle() {

    // The first visible index is zero-based, so one is added. For example, with the third of five
    // images showing, index 2 gives position 3 and total 5.
    int position = layoutManager.findFirstVisibleItemPosition() + 1;
    int total = adapter.getItemCount();

    String title = getString(R.string.term_images_position_text, position, total);
    getSupportActionBar().setTitle(title);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Update UI
    binding = DataBindingUtil.setContentView(this, R.layout.activity_term_images_full_screen);
    setSupportActionBar(binding.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // Get term
    termId = getIntent().getStringExtra("termId");
    defaultReferencePath = getIntent().getStringExtra("defaultReferencePath");

    // Set up UI.
    setupRecyclerView();
    // Must follow setupRecyclerView, because the load callbacks use the adapter and layout manager
    // it creates.
    loadTermImages();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {

    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.menu_term_images_actions, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      case R.id.action_delete_image:

        // Confirm image deletion with user.
        int position = layoutManager.findFirstVisibleItemPosition();
        if (position >= 0) {
          confirmDelete(position);
        }
        return true;
      case android.R.id.home:
        // Back button
        finish();
        return true;
      default:
        return true;
    }
  }
}
