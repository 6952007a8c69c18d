/*
 * RecyclerView adapter that shows storage image references kept in a SortedList, in either a strip
 * mode or a full-screen mode. setItems and removeItem change the sorted list, and its callback
 * compares items with TermImageComparator and sends change notifications to this adapter. View
 * holders then load each reference into a PhotoView. Clicks go to an optional OnImageClickListener
 * with the holder's current position and its item binding.
 */
package com.obdedor.wordlypersonaldictionary.termimages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.firebase.storage.StorageReference;
import com.obdedor.wordlypersonaldictionary.GlideProvider;
import com.obdedor.wordlypersonaldictionary.binding.TermImageItemBinding;

import java.util.List;
import java.util.Objects;

public class TermImagesAdapter extends RecyclerView.Adapter<TermImagesAdapter.ImageViewHolder> {

  // Used to sort and compare firebase storage references.
  private final SortedList<StorageReference> sortedList;
  /**
   * Set once at construction and read by every holder to choose the layout size and scale type.
   */
  private final boolean fullScreen;
  private OnImageClickListener listener;

  public TermImagesAdapter() {
    this(false);
  }


  public TermImagesAdapter(boolean fullScreen) {

    // The callback is bound to this adapter, so each SortedList insertion, removal or move is
    // passed on as the matching notify call.
    sortedList = new SortedList<StorageReference>(StorageReference.class, new SortedListAdapterCallback<StorageReference>(this) {

      @Override
      public int compare(StorageReference item1, StorageReference item2) {
        // Objects.compare returns 0 for the same reference, including two nulls, before the
        // comparator is called.
        return Objects.compare(item1, item2, TermImageComparator.INSTANCE);
      }

      @Override
      public boolean areContentsTheSame(StorageReference oldItem, StorageReference newItem) {
        String oldReferencePath = oldItem == null ? null : oldItem.getPath();
        String newReferencePath = newItem == null ? null : newItem.getPath();
        return Objects.equals(oldReferencePath, newReferencePath);
      }

      @Override
      public boolean areItemsTheSame(StorageReference item1, StorageReference item2) {
        return areContentsTheSame(item1, item2);
      }
    });
    this.fullScreen = fullScreen;
  }


  /**
   * Linear scan that compares each reference's full string form, not its path, with the given
   * text. Returns the first matching index, or -1 when nothing matches or the list is empty.
   */
  public int indexOfTermImage(String defaultReferencePath) {

    int position = -1;
    for(int i = 0; i < sortedList.size(); i++) {
      StorageReference nextReference = sortedList.get(i);
      if (Objects.equals(nextReference.toString(), defaultReferencePath)) {
        position = i;
        break;
      }
    }
    return position;
  }


  public StorageReference getItem(int position) { return sortedList.get(position); }

  @Override
  public void onBindViewHolder(ImageViewHolder holder, int position) {
    holder.bind(sortedList.get(position));
  }

  @Override
  public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    TermImageItemBinding binding = TermImageItemBinding.inflate(inflater, parent, false);
    return new ImageViewHolder(binding);
  }

  /**
   * Remove item from the result list.
   * @param position index of the item to remove.
   */
  public void removeItem(int position) { sortedList.removeItemAt(position); }

  /**
   * Set listener to handle item clicks.
   * @param listener handles clicks.
   */
  public void setOnImageClickListener(OnImageClickListener listener) { this.listener = listener; }

  /**
   * Set the list of items.
   * @param newItems List of items to show.
   */
  public void setItems(List<StorageReference> newItems) {
    // Null and empty input both clear the list. The removals run inside one batch so that
    // listeners get merged notifications.
    if (newItems == null || newItems.size() == 0) {
      // Remove all items.
      sortedList.beginBatchedUpdates();
      // Traversing backwards is more efficient - less elements to shift.
      for (int i = sortedList.size() - 1; i >= 0; i--) {
        sortedList.removeItemAt(i);
      }
      sortedList.endBatchedUpdates();
    } else {
      // Pass new items to the sorted list, which handles proper insertion.
      sortedList.replaceAll(newItems);
    }
  }

  @Override
  public int getItemCount() {
    return sortedList.size();
  }

  public class ImageViewHolder extends RecyclerView.ViewHolder {

    private TermImageItemBinding binding;

    public ImageViewHolder(TermImageItemBinding binding) {
      super(binding.getRoot());

      this.binding = binding;
    }

    /**
     * Runs on every bind because holders are recycled, so a view keeps no size or scale left over
     * from another mode. Full-screen mode fills the parent and uses CENTER_INSIDE; strip mode
     * wraps the width and uses FIT_CENTER.
     */
    private void configureImage() {

      PhotoView photoView = binding.photoView;
      ViewGroup.LayoutParams layoutParams;
      final ImageView.ScaleType scaleType;
      // Set image fit and dimension based on display mode.
      if (fullScreen) {
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        scaleType = ImageView.ScaleType.CENTER_INSIDE;
      } else {
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        scaleType = ImageView.ScaleType.FIT_CENTER;
      }
      photoView.setLayoutParams(layoutParams);
      photoView.setScaleType(scaleType);

      // Applies the item binding's pending changes now instead of on the next frame.
      binding.executePendingBindings();
    }


    void bind(final StorageReference item) {

      // Ensure image is appropriately formatted based on display mode.
      configureImage();

      // Retrieve image from firebase storage and load it into the photo view.
      final PhotoView photoView = binding.photoView;

      // Reset the view's bounds.
      photoView.layout(0, 0, 0, 0);

      photoView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            // The position is read when the click happens, not at bind time, so it reflects any
            // removals since then. It can be -1 if the holder has no current adapter position.
            listener.onImageClick(getAdapterPosition(), item, binding);
          }
        }
      });

      GlideProvider.getRequests(photoView.getContext())
        .loadImage(item)
        .into(photoView);
    }
  }

  public interface OnImageClickListener {
    void onImageClick(int index, StorageReference item, TermImageItemBinding binding);
  }
}
