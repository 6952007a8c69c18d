package com.obdedor.wordlypersonaldictionary.termimages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.a0;
import androidx.recyclerview.widget.LinearLayoutManager;

import c.d.b.a.h.e_2;
import c.d.b.a.h.f_2;
import c.d.b.a.h.g;
import c.d.b.a.h.k;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.m;
import com.google.firebase.storage.m0;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.binding.TermImageItemBinding;
import com.obdedor.wordlypersonaldictionary.binding.TermImagesFragmentBinding;
import com.obdedor.wordlypersonaldictionary.decoration.SpacingDecoration;
import com.obdedor.wordlypersonaldictionary.repository.ImageRepository;
import com.obdedor.wordlypersonaldictionary.repository2.FirebaseRepository;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;

/**
 * A {@link Fragment} subclass that uploads and retrieves images from Firebase
 * Storage.
 */
public class TermImagesFragment extends Fragment {

  /**
   * Any activity that hosts a term image fragment must implement this interface
   * so that the fragment can communicate with its host.
   */
  public interface ImageListListener {
    /**
     * Called with true and the result size (0 for a null result) on success, and with false and 0
     * on failure.
     */
    void onImagesLoaded(boolean success, int count);

    void onImageSelected(int index, m pictureUrl);
  }

  private ImageListListener listener;
  private TermImagesFragmentBinding binding;
  private FirebaseAuth auth;
  private String termId;
  private TermImagesAdapter adapter;


  /**
   * Does nothing, and never calls the listener, when termId is null or no user is signed in.
   */
  private void loadImages(String termId) {

    if (termId != null && auth.i() != null) {

      // Use term's firebase id to retrieve images.
      String userId = auth.i().t();
      ImageRepository.getInstance().loadImageUrls(userId, termId).i( v1(), new g<List<m>>() {
        @Override
        public void a(List<m> result) {

          adapter.setItems(result);

          int count = result == null ? 0 : result.size();
          // listener is set to null in E0, so callbacks that arrive later skip it.
          if (listener != null) {
            listener.onImagesLoaded(true, count);
          }
        }
      })
        .f( v1(), new f_2() {
        @Override
        public void d(Exception e) {
          Snackbar.W(binding.C(), R.string.message_term_image_retrieval_failed, BaseTransientBottomBar.LENGTH_SHORT).M();
          if (listener != null) {
            listener.onImagesLoaded(false, 0);
          }
        }
      });
    }
  }


  /**
   * Static factory used to create a new fragment with passed in term id.
   *
   * @param termId - Firebase id of term.
   * @return A new instance of fragment.
   */
  public static TermImagesFragment newInstance(String termId) {

    // Save term id for use in fragment creation.
    Bundle args = new Bundle();
    // The key "termid" must match the one read in v0.
    args.putString("termid", termId);

    // Create and return fragment.
    TermImagesFragment fragment = new TermImagesFragment();
    fragment.C1(args);
    return fragment;
  }


  private void setupRecyclerView() {

    // Show images in a horizontal list.
    LinearLayoutManager layoutManager = new LinearLayoutManager(v1(), LinearLayoutManager.HORIZONTAL, false);
    binding.recyclerView.setLayoutManager(layoutManager);

    // Adds term_image_spacing between items; the 0 is passed as the second argument.
    SpacingDecoration decoration = new SpacingDecoration(v1(), 0, R.dimen.term_image_spacing);
    binding.recyclerView.addItemDecoration(decoration);

    // Set custom adapter.
    adapter = new TermImagesAdapter();
    // Allow user to click item and send to parent fragment or activity.
    adapter.setOnImageClickListener(new TermImagesAdapter.OnImageClickListener() {
      @Override
      public void onImageClick(int index, m item, TermImageItemBinding binding) {
        listener.onImageSelected(index, item);
      }
    });
    binding.recyclerView.setAdapter(adapter);
  }

  /**
   * Request code 1 must match the check in q0.
   */
  public void pickImage() {

    Intent pickImageIntent = new Intent();
    pickImageIntent.setType("image/*");
    pickImageIntent.setAction(Intent.ACTION_GET_CONTENT);
    startActivityForResult(Intent.createChooser(pickImageIntent, W(R.string.action_choose_image)), 1);
  }


  private void uploadImage(Intent pickImageData) {

    // A missing intent or missing URI shows the no-image-data dialog instead.
    if (pickImageData != null && pickImageData.getData() != null) {

      // Sign-in is checked before the stream is opened, so nothing is read for a signed-out user.
      if (auth.i() == null) {
        // Display user message and return if user not signed in.
        AlertDialog.Builder messageBuilder = new AlertDialog.Builder(v1());
        messageBuilder.f(R.string.message_load_term_images_not_signed_in);
        messageBuilder.a().show();
        return;
      }

      // Get the signed-in user's id.
      String userId = auth.i().t();

      try {
        // Retrieve selection from intent.
        Uri selectedImageUri = pickImageData.getData();
        InputStream selectedImageStream = v1().getContentResolver().openInputStream(selectedImageUri);

        // A null stream does nothing, and the uploading state is never set.
        if (selectedImageStream != null) {

          // Notify user that operation is processing.
          binding.setUploading(true);

          ImageRepository.getInstance().uploadImage(userId, termId, selectedImageStream)
            .i(v1(), new g<m0.b_2>() {
                 @Override
                 public void a(m0.b_2 snapshot) {
                   Snackbar.W(binding.C(), R.string.message_image_upload_success, BaseTransientBottomBar.LENGTH_SHORT).M();
                   // Reloads after success so the new image appears in the list.
                   refreshImages();
                 }
               })
            .f(v1(), new f_2() {
              @Override
              public void d(Exception e) {
                Snackbar.W(binding.C(), R.string.message_image_upload_failed, BaseTransientBottomBar.LENGTH_SHORT).M();
              }
            })
            .c(v1(), new e_2<m0.b_2>() {
            @Override
            public void b(k<m0.b_2> task) {
              // Restore ui to standard state.
              binding.setUploading(false);
            }
          });
        }

      } catch (FileNotFoundException fileNotFoundException) {
        // openInputStream throws this when the URI cannot be opened. The uploading state was not
        // set on this path.
        AlertDialog.Builder notFoundBuilder = new AlertDialog.Builder(v1());
        notFoundBuilder.f(R.string.message_file_not_found);
        notFoundBuilder.a().show();
      }

    } else {
      AlertDialog.Builder messageBuilder = new AlertDialog.Builder(v1());
      messageBuilder.f(R.string.message_no_image_data_found);
      messageBuilder.a().show();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {

    // Update UI.
    binding = TermImagesFragmentBinding.bind(inflater.inflate(R.layout.term_images_fragment, container, false));

    // Set the lifecycle owner of the binding.
    binding.U(b0());

    // The adapter must exist before any loadImages callback calls setItems.
    setupRecyclerView();

    return binding.C();
  }


  @Override
  public void E0() {

    listener = null;
    super.E0();
  }

  @Override
  public void R0() {

    // Each resume starts a fresh load, and setItems applies the full result.
    super.R0();

    // Reload images when user navigates back to this screen.
    refreshImages();
  }


  public void refreshImages() {

    // Retrieve list of images for the term.
    loadImages(termId);
  }


  @Override
  public void p0(Bundle savedInstanceState) {
    super.p0(savedInstanceState);

    TermImagesViewModel viewModel = new a0(this).a(TermImagesViewModel.class);
  
    // Display images for the term id.
    loadImages(termId);
  }

  @Override
  public void q0(int requestCode, int resultCode, Intent data) {

    super.q0(requestCode, resultCode, data);

    // Load image when user chooses one from device.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      uploadImage(data);
    }
  }

  @Override
  public void s0(Context context) {

    // Confirm that hosting activity implements this fragment's interface.
    try {
      // A host that does not implement ImageListListener fails here with a message naming the
      // host.
      listener = (ImageListListener) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement " +
        ImageListListener.class.getName());
    }

    super.s0(context);
  }

  @Override
  public void v0(Bundle savedInstanceState) {
    super.v0(savedInstanceState);

    // Without arguments termId stays null, and loadImages then does nothing.
    if (y() != null) {
      // Get term id from arguments.
      termId = y().getString("termid");
    }

    // Get reference to firebase authorization.
    auth = FirebaseAuth.getInstance(FirebaseApp.j(FirebaseRepository.getDefaultAppName()));
  }
}
