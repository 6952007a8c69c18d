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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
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

    void onImageSelected(int index, StorageReference pictureUrl);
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

    if (termId != null && auth.getCurrentUser() != null) {

      // Use term's firebase id to retrieve images.
      String userId = auth.getCurrentUser().getUid();
      ImageRepository.getInstance().loadImageUrls(userId, termId).addOnSuccessListener( requireActivity(), new OnSuccessListener<List<StorageReference>>() {
        @Override
        public void onSuccess(List<StorageReference> result) {

          adapter.setItems(result);

          int count = result == null ? 0 : result.size();
          // listener is set to null in onDetach, so callbacks that arrive later skip it.
          if (listener != null) {
            listener.onImagesLoaded(true, count);
          }
        }
      })
        .addOnFailureListener( requireActivity(), new OnFailureListener() {
        @Override
        public void onFailure(Exception e) {
          Snackbar.make(binding.getRoot(), R.string.message_term_image_retrieval_failed, BaseTransientBottomBar.LENGTH_SHORT).show();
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
    fragment.setArguments(args);
    return fragment;
  }


  private void setupRecyclerView() {

    // Show images in a horizontal list.
    LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
    binding.imagesRecyclerView.setLayoutManager(layoutManager);

    // Adds term_image_spacing between items; the 0 is passed as the second argument.
    SpacingDecoration decoration = new SpacingDecoration(requireActivity(), 0, R.dimen.term_image_spacing);
    binding.imagesRecyclerView.addItemDecoration(decoration);

    // Set custom adapter.
    adapter = new TermImagesAdapter();
    // Allow user to click item and send to parent fragment or activity.
    adapter.setOnImageClickListener(new TermImagesAdapter.OnImageClickListener() {
      @Override
      public void onImageClick(int index, StorageReference item, TermImageItemBinding binding) {
        listener.onImageSelected(index, item);
      }
    });
    binding.imagesRecyclerView.setAdapter(adapter);
  }

  /**
   * Request code 1 must match the check in onActivityResult.
   */
  public void pickImage() {

    Intent pickImageIntent = new Intent();
    pickImageIntent.setType("image/*");
    pickImageIntent.setAction(Intent.ACTION_GET_CONTENT);
    startActivityForResult(Intent.createChooser(pickImageIntent, getString(R.string.action_choose_image)), 1);
  }


  private void uploadImage(Intent pickImageData) {

    // A missing intent or missing URI shows the no-image-data dialog instead.
    if (pickImageData != null && pickImageData.getData() != null) {

      // Sign-in is checked before the stream is opened, so nothing is read for a signed-out user.
      if (auth.getCurrentUser() == null) {
        // Display user message and return if user not signed in.
        AlertDialog.Builder messageBuilder = new AlertDialog.Builder(requireActivity());
        messageBuilder.setMessage(R.string.message_load_term_images_not_signed_in);
        messageBuilder.create().show();
        return;
      }

      // Get the signed-in user's id.
      String userId = auth.getCurrentUser().getUid();

      try {
        // Retrieve selection from intent.
        Uri selectedImageUri = pickImageData.getData();
        InputStream selectedImageStream = requireActivity().getContentResolver().openInputStream(selectedImageUri);

        // A null stream does nothing, and the uploading state is never set.
        if (selectedImageStream != null) {

          // Notify user that operation is processing.
          binding.setShowProgress(true);

          ImageRepository.getInstance().uploadImage(userId, termId, selectedImageStream)
            .addOnSuccessListener(requireActivity(), new OnSuccessListener<UploadTask.TaskSnapshot>() {
                 @Override
                 public void onSuccess(UploadTask.TaskSnapshot snapshot) {
                   Snackbar.make(binding.getRoot(), R.string.message_image_upload_success, BaseTransientBottomBar.LENGTH_SHORT).show();
                   // Reloads after success so the new image appears in the list.
                   refreshImages();
                 }
               })
            .addOnFailureListener(requireActivity(), new OnFailureListener() {
              @Override
              public void onFailure(Exception e) {
                Snackbar.make(binding.getRoot(), R.string.message_image_upload_failed, BaseTransientBottomBar.LENGTH_SHORT).show();
              }
            })
            .addOnCompleteListener(requireActivity(), new OnCompleteListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onComplete(Task<UploadTask.TaskSnapshot> task) {
              // Restore ui to standard state.
              binding.setShowProgress(false);
            }
          });
        }

      } catch (FileNotFoundException fileNotFoundException) {
        // openInputStream throws this when the URI cannot be opened. The uploading state was not
        // set on this path.
        AlertDialog.Builder notFoundBuilder = new AlertDialog.Builder(requireActivity());
        notFoundBuilder.setMessage(R.string.message_file_not_found);
        notFoundBuilder.create().show();
      }

    } else {
      AlertDialog.Builder messageBuilder = new AlertDialog.Builder(requireActivity());
      messageBuilder.setMessage(R.string.message_no_image_data_found);
      messageBuilder.create().show();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {

    // Update UI.
    binding = TermImagesFragmentBinding.bind(inflater.inflate(R.layout.term_images_fragment, container, false));

    // Set the lifecycle owner of the binding.
    binding.setLifecycleOwner(getViewLifecycleOwner());

    // The adapter must exist before any loadImages callback calls setItems.
    setupRecyclerView();

    return binding.getRoot();
  }


  @Override
  public void onDetach() {

    listener = null;
    super.onDetach();
  }

  @Override
  public void onResume() {

    // Each resume starts a fresh load, and setItems applies the full result.
    super.onResume();

    // Reload images when user navigates back to this screen.
    refreshImages();
  }


  public void refreshImages() {

    // Retrieve list of images for the term.
    loadImages(termId);
  }


  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    TermImagesViewModel viewModel = new ViewModelProvider(this).get(TermImagesViewModel.class);
  
    // Display images for the term id.
    loadImages(termId);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    super.onActivityResult(requestCode, resultCode, data);

    // Load image when user chooses one from device.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      uploadImage(data);
    }
  }

  @Override
  public void onAttach(Context context) {

    // Confirm that hosting activity implements this fragment's interface.
    try {
      // A host that does not implement ImageListListener fails here with a message naming the
      // host.
      listener = (ImageListListener) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implement " +
        ImageListListener.class.getName());
    }

    super.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without arguments termId stays null, and loadImages then does nothing.
    if (getArguments() != null) {
      // Get term id from arguments.
      termId = getArguments().getString("termid");
    }

    // Get reference to firebase authorization.
    auth = FirebaseAuth.getInstance(FirebaseApp.getInstance(FirebaseRepository.getDefaultAppName()));
  }
}
