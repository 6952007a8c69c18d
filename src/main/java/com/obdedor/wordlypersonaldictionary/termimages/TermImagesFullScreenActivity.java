package com.obdedor.wordlypersonaldictionary.termimages;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.d.b.a.h.f_2;
import c.d.b.a.h.g;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.m;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.activities.ThemedActivity;
import com.obdedor.wordlypersonaldictionary.binding.FragmentTermImagesBinding;
import com.obdedor.wordlypersonaldictionary.repository.ImageRepository;
import com.obdedor.wordlypersonaldictionary.repository2.FirebaseRepository;

import java.util.List;

/**
 * Shows a term's images one at a time in a horizontal list, with the title showing the position
 * and the total. It reads the "termId" and "defaultReferencePath" extras.
 */
public class TermImagesFullScreenActivity extends ThemedActivity {

  private String defaultReferencePath;
  private String termId;

  private FragmentTermImagesBinding binding;
  private LinearLayoutManager layoutManager;
  private boolean defaultScrolled;
  private TermImagesAdapter adapter;


  /**
   * The item is removed from the adapter only in the success callback, so a failed delete leaves
   * the list unchanged.
   */
  private void deleteTermImage(final int position) {

    final m delImageReference = adapter.getItem(position);
    ImageRepository.getInstance().cacheReference(termId, delImageReference).i(this, new g<Void>() {
      @Override
      public void a(Void result) {
        adapter.removeItem(position);
        // Close activity if last image deleted. Otherwise update the position title.
        if (adapter.getItemCount() == 0) {
          finish();
        } else {
          updatePositionTitle();
          Snackbar.W(binding.C(), R.string.term_image_deleted, BaseTransientBottomBar.LENGTH_SHORT).M();
        }
      }
    }).f( this, new f_2() {
      @Override
      public void d(Exception e) {
        Snackbar.W(binding.C(), R.string.term_image_delete_error, BaseTransientBottomBar.LENGTH_SHORT).M();
      }
    });
  }

  /**
   * Each successful load replaces the shown items. The default image is scrolled to only after the
   * first successful load.
   */
  private void loadTermImages() {

    String userId = FirebaseAuth.getInstance(FirebaseApp.j(FirebaseRepository.getDefaultAppName())).i().t();
    ImageRepository.getInstance().loadImageUrls(userId, termId)
      .i(this, new g<List<m>>() {
        @Override
        public void a(List<m> list) {
          adapter.setItems(list);

          // Scroll to chosen image if there is one.
          if (!defaultScrolled) {
            scrollToDefaultImage();
          }
        }
      })
      .f( this, new f_2() {
        @Override
        public void d(Exception e) {
          // On failure the list is cleared rather than left holding stale items.
          adapter.setItems(null);
          Snackbar.W(binding.C(), R.string.term_image_load_error, BaseTransientBottomBar.LENGTH_SHORT).M();
        }
      });
  }


  private void setupRecyclerView() {

    // Update UI as user scrolls through list.
    binding.recyclerView.addOnScrollListener(new RecyclerView.t() {
      @Override
      public void b(RecyclerView recyclerView, int dx, int dy) {
        updatePositionTitle();
      }
    });

    // Horizontal and not reversed, so adapter index 0 is the leftmost image.
    layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    binding.recyclerView.setLayoutManager(layoutManager);

    // Set up scrolling to stop in center of views.
    androidx.recyclerview.widget.m snapHelper = new androidx.recyclerview.widget.m();
    snapHelper.b(binding.recyclerView);

    adapter = new TermImagesAdapter(true);
    binding.recyclerView.setAdapter(adapter);
    // Runs before any data arrives, so the first title shows a total of 0. Both layoutManager and
    // adapter must be assigned above this call.
    updatePositionTitle();
  }


  private void scrollToDefaultImage() {

    // defaultScrolled is set even when the path is null or not found, so later reloads never jump
    // to the default image.
    if (defaultReferencePath != null) {
      int defaultImagePosition = adapter.indexOfTermImage(defaultReferencePath);
      if (defaultImagePosition >= 0) {
        layoutManager.x1(defaultImagePosition);
      }
    }

    defaultScrolled = true;
  }

  /**
   * The dialog keeps the index captured when the delete action was chosen.
   */
  private void confirmDelete(final int position) {

    AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(this);
    confirmBuilder.f(R.string.term_image_delete_confirm_message);
    confirmBuilder.m(R.string.dialog_delete, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Delete image
        deleteTermImage(position);
      }
    });
    confirmBuilder.h(R.string.dialog_cancel, null);
    AlertDialog confirmDialog = confirmBuilder.a();
    confirmDialog.show();
  }

  private void updatePositionTitle() {

    // Adds 1 to turn the zero-based index into a one-based label, e.g. index 2 of 5 items shows as
    // 3 of 5.
    int position = layoutManager.Z1() + 1;
    int total = adapter.getItemCount();

    String title = getString(R.string.term_images_position_text, position, total);
    S().w(title);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Update UI
    binding = androidx.databinding.g.g(this, R.layout.activity_term_images_full_screen);
    a0(binding.toolbar);
    S().s(true);

    // Get term
    termId = getIntent().getStringExtra("termId");
    // Either extra may be absent. A null defaultReferencePath only skips the initial scroll.
    defaultReferencePath = getIntent().getStringExtra("defaultReferencePath");

    // Set up UI.
    setupRecyclerView();
    // setupRecyclerView must run first, because the load callbacks use adapter and layoutManager.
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
        int position = layoutManager.Z1();
        // A negative position means there is no item to delete, so no dialog is shown.
        if (position >= 0) {
          confirmDelete(position);
        }
        return true;
      case android.R.id.home:
        // Back button
        finish();
        return true;
      default:
        // Every other item is also reported as handled.
        return true;
    }
  }
}
