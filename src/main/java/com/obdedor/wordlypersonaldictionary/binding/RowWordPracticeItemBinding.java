/*
 * Binds one practice row of a word list: two answer counters and the term's text and category fill
 * four text views, the memorized flag chooses between the practice button and the icon, and a
 * click passes the term entity to a WordListAdapter listener. The term variable, its two
 * ObservableInt counters, its entry and the entry's term entity are each observed in a local field
 * slot and set their own dirty bits, with extra bits for term, memorized and category property
 * changes. executeBindings re-reads only the values under set bits and writes only the views those
 * values feed.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.core.model.TermInfoBase;
import com.obdedor.wordlypersonaldictionary.BR;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.generated.callback.OnClickListener;
import com.obdedor.wordlypersonaldictionary.ui.adapter.WordListAdapter;
import com.obdedor.wordlypersonaldictionary.ui.viewmodel.StudyViewModel;

/**
 * RowPracticeTermBinding supplies the view fields and the term and cardActions fields used here.
 */
public class RowWordPracticeItemBinding extends RowPracticeTermBinding implements OnClickListener.Listener {

   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds;

   static {
      sViewsWithIds = new SparseIntArray();
      // The divider and view at indexes 7 and 8 are located by id.
      sViewsWithIds.put(R.id.divider, 7);
      sViewsWithIds.put(R.id.view, 8);
   }

   // views
   @NonNull
   private final MaterialCardView mboundView0;
   // OnClickListener
   private final android.view.View.OnClickListener mCallback1;
   // state
   private long mDirtyFlags = -1L;

   public RowWordPracticeItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
      // Nine slots, indexes 0 to 8, matching the highest index read in the constructor.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
   }

   private RowWordPracticeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Four local fields: 0 is the wrong-answer counter, 1 the term entity, 2 the entry and 3 the
      // correct-answer counter, matching the updateRegistration calls in executeBindings.
      super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
      );
      // Clears the mapping tags of the views this binding writes to; the divider and view are not
      // bound.
      this.practiceButton.setTag(null);
      this.iconImage.setTag(null);
      this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
      this.mboundView0.setTag(null);
      this.termText.setTag(null);
      this.actionText.setTag(null);
      this.ratioText.setTag(null);
      this.counterText.setTag(null);
      setRootTag(root);
      // listeners
      mCallback1 = new OnClickListener(this, 1);
      // invalidate
      invalidateAll();
   }

   @Override
   protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
      // Slot numbers match updateRegistration, and each handler maps a change to dirty bits;
      // unknown slots report no change.
      switch (localFieldId) {
         case 0:
            return onChangeIncorrectCount((androidx.databinding.ObservableInt) object, fieldId);
         case 1:
            return onChangeSession((FlaggedEntity) object, fieldId);
         case 2:
            return onChangeWord((TermInfoBase) object, fieldId);
         case 3:
            return onChangeCorrectCount((androidx.databinding.ObservableInt) object, fieldId);
      }
      return false;
   }

   private boolean onChangeCorrectCount(androidx.databinding.ObservableInt correctCount, int fieldId) {
      // Any change of the correct-answer counter (field id 0) sets 0x8, which only the
      // correct-count text reads.
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 0x8L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangeSession(FlaggedEntity session, int fieldId) {
      // A whole-object change sets 0x2, which feeds both the memorized views and the term text. A
      // term property change sets 0x40, which only the term text mask 0x256 includes, and a
      // memorized change sets 0x80, which only the visibility mask 0x296 includes. Other property
      // ids are ignored.
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 0x2L;
         }
         return true;
      } else if (fieldId == BR.term) {
         synchronized (this) {
            mDirtyFlags |= 0x40L;
         }
         return true;
      } else if (fieldId == BR.memorized) {
         synchronized (this) {
            mDirtyFlags |= 0x80L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangeWord(TermInfoBase term, int fieldId) {
      // A whole change of the entry sets 0x4; a category change sets 0x100, which only the
      // category mask 0x314 includes, so a new category leaves the term text and the buttons
      // untouched.
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 0x4L;
         }
         return true;
      } else if (fieldId == BR.category) {
         synchronized (this) {
            mDirtyFlags |= 0x100L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangeIncorrectCount(androidx.databinding.ObservableInt incorrectCount, int fieldId) {
      // Sets 0x1, which only the incorrect-count text reads.
      if (fieldId == 0) {
         synchronized (this) {
            mDirtyFlags |= 0x1L;
         }
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // 0x200 is in every mask below, so this one bit recomputes all views and attaches the
         // click listener; it also replaces the -1L start value.
         mDirtyFlags = 0x200L;
      }
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // True from any setter, observed change or invalidateAll until the next executeBindings
         // clears the bits.
         return mDirtyFlags != 0;
      }
   }

   /**
    * Reads cardActions and term at click time, so the listener attached once always uses the
    * current values; sourceId is not read because there is a single callback.
    */
   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
      // term != null
      boolean javaLangObjectNull = false;
      // term.termInfo.getTerm()
      com.obdedor.core.entity.FlaggedEntity termTermGetTerm = null;
      // term.termInfo
      com.obdedor.core.model.TermInfoBase termTerm = null;
      // cardActions != null
      boolean cardActionsJavaLangObjectNull = false;
      // cardActions
      com.obdedor.wordlypersonaldictionary.ui.adapter.WordListAdapter.OnWordClickListener cardActions = this.cardActions;
      // term
      com.obdedor.wordlypersonaldictionary.ui.viewmodel.StudyViewModel.WordItem term = this.term;


      cardActionsJavaLangObjectNull = (cardActions) != (null);
      javaLangObjectNull = (term) != (null);
      // The click is dropped unless a listener, a term and its entry are all set; the entry's term
      // entity is passed on even if it is null.
      if (cardActionsJavaLangObjectNull && javaLangObjectNull) {


         termTerm = term.entry;
         javaLangObjectNull = (termTerm) == (null);
         if (!javaLangObjectNull) {


            termTermGetTerm = termTerm.getTerm();


            cardActions.onWordClick(termTermGetTerm);
         }
      }
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         // Bits are taken and cleared under the lock, so a change that arrives during the pass
         // sets new bits and schedules another pass.
         mDirtyFlags = 0;
      }
      com.obdedor.wordlypersonaldictionary.ui.viewmodel.StudyViewModel.WordItem viewModel = this.term;
      java.lang.String correctCountText = null;
      java.lang.String cardCharacter;
      java.lang.String incorrectCountText;
      java.lang.String word;
      int practiceButtonVisibility;
      int iconImageVisibility;
      boolean practiceButtonEnabled;

      // 0x3df covers every bit except cardActions (0x20), so changing only the listener skips
      // every view update; the click handler reads the listener directly.
      if ((dirtyFlags & 0x3dfL) != 0) {
         if ((dirtyFlags & 0x211L) != 0) {
            // read viewModel.incorrectCount
            ObservableInt incorrectCount;
            if (viewModel != null) {
               incorrectCount = viewModel.wrongCount;
            } else {
               incorrectCount = null;
            }
            updateRegistration(0, incorrectCount);
            // A missing term or counter counts as 0; for example, wrongCount 3 gives "3 incorrect"
            // and no term gives "0 incorrect".
            incorrectCountText = java.lang.Integer.toString((incorrectCount != null) ? incorrectCount.get() : 0) + " incorrect";
         } else {
            incorrectCountText = null;
         }
         if ((dirtyFlags & 0x3d6L) != 0) {
            // read viewModel.termInfo
            com.obdedor.core.model.TermInfoBase termInfo;
            if (viewModel != null) {
               termInfo = viewModel.entry;
            } else {
               termInfo = null;
            }
            // Re-registering on each pass moves observation to the current entry, or drops it when
            // the term is null.
            updateRegistration(2, termInfo);
            if ((dirtyFlags & 0x2d6L) != 0) {
               // read viewModel.termInfo.getTerm()
               com.obdedor.core.entity.FlaggedEntity termEntity;
               if (termInfo != null) {
                  termEntity = termInfo.getTerm();
               } else {
                  termEntity = null;
               }
               // Same as for the entry, so property changes on a newly bound entity reach
               // onChangeSession.
               updateRegistration(1, termEntity);
               long memorizedDirtyFlags = dirtyFlags & 0x296L;
               // Visibility values are computed only when a bit in 0x296 is set, the same mask
               // that gates writing them, so the 0 placeholders in the other branches are never
               // applied.
               if (memorizedDirtyFlags != 0) {
                  boolean memorized;
                  // A missing entity counts as not memorized: the practice button shows and is
                  // enabled, and the icon is invisible.
                  if (termEntity != null) {
                     memorized = termEntity.isMemorized();
                  } else {
                     memorized = false;
                  }
                  if (memorizedDirtyFlags != 0) {
                     if (memorized) {
                        dirtyFlags |= 0x800L | 0x2000L;
                     } else {
                        dirtyFlags |= 0x400L | 0x1000L;
                     }
                  }
                  // read Memorized ? View.VISIBLE : View.INVISIBLE
                  iconImageVisibility = memorized ? View.VISIBLE : View.INVISIBLE;
                  // read Memorized ? View.GONE : View.VISIBLE
                  practiceButtonVisibility = memorized ? View.GONE : View.VISIBLE;
                  // For example, memorized true gives a VISIBLE icon and a GONE, disabled button;
                  // false gives an INVISIBLE icon and a VISIBLE, enabled button.
                  practiceButtonEnabled = !memorized;
               } else {
                  practiceButtonEnabled = false;
                  iconImageVisibility = 0;
                  practiceButtonVisibility = 0;
               }
               // The term text is read only under 0x256, the same mask that writes counterText; a
               // null entity clears it.
               word = (dirtyFlags & 0x256L) != 0 && termEntity != null ? termEntity.getTerm() : null;
            } else {
               word = null;
               practiceButtonEnabled = false;
               iconImageVisibility = 0;
               practiceButtonVisibility = 0;
            }
            // The category is read under 0x314, which joins the entry, term, category-property and
            // full-refresh bits; a null entry clears actionText.
            cardCharacter = (dirtyFlags & 0x314L) != 0 && termInfo != null ? termInfo.getCategory() : null;
         } else {
            cardCharacter = null;
            word = null;
            practiceButtonEnabled = false;
            iconImageVisibility = 0;
            practiceButtonVisibility = 0;
         }
         if ((dirtyFlags & 0x218L) != 0) {
            // read viewModel.correctCount
            ObservableInt correctCount;
            if (viewModel != null) {
               correctCount = viewModel.correctCount;
            } else {
               correctCount = null;
            }
            updateRegistration(3, correctCount);
            // Same as the wrong count; for example, correctCount 5 gives "5 correct".
            correctCountText = java.lang.Integer.toString((correctCount != null) ? correctCount.get() : 0) + " correct";
         }
      } else {
         correctCountText = null;
         cardCharacter = null;
         incorrectCountText = null;
         word = null;
         practiceButtonVisibility = 0;
         iconImageVisibility = 0;
         practiceButtonEnabled = false;
      }
      if ((dirtyFlags & 0x296L) != 0) {
         this.practiceButton.setEnabled(practiceButtonEnabled);
         this.practiceButton.setVisibility(practiceButtonVisibility);
         this.iconImage.setVisibility(iconImageVisibility);
      }
      if ((dirtyFlags & 0x200L) != 0) {
         // Attached only on full refresh, because the click handler reads its inputs when clicked.
         this.practiceButton.setOnClickListener(mCallback1);
      }
      // termText receives the correct-answer text, actionText the category, ratioText the
      // wrong-answer text and counterText the term itself; each write uses the same mask as the
      // value it shows.
      if ((dirtyFlags & 0x218L) != 0) {
         TextViewBindingAdapter.setText(this.termText, correctCountText);
      }
      if ((dirtyFlags & 0x314L) != 0) {
         TextViewBindingAdapter.setText(this.actionText, cardCharacter);
      }
      if ((dirtyFlags & 0x211L) != 0) {
         TextViewBindingAdapter.setText(this.ratioText, incorrectCountText);
      }
      if ((dirtyFlags & 0x256L) != 0) {
         TextViewBindingAdapter.setText(this.counterText, word);
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // Only term and cardActions are accepted; other ids return false.
      if (BR.term == variableId) {
         setTerm((StudyViewModel.WordItem) variable);
      } else if (BR.cardActions == variableId) {
         setCardActions((WordListAdapter.OnWordClickListener) variable);
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   @Override
   public void setCardActions(@Nullable final WordListAdapter.OnWordClickListener CardActions) {
      this.cardActions = CardActions;
      synchronized (this) {
         // Bit 0x20 is outside the 0x3df mask, so this setter only schedules a pass that writes no
         // views; the new listener is used on the next click.
         mDirtyFlags |= 0x20;
      }
      notifyPropertyChanged(BR.cardActions);
      super.requestRebind();
   }

   @Override
   public void setTerm(@Nullable final StudyViewModel.WordItem Term) {
      this.term = Term;
      synchronized (this) {
         // Bit 0x10 is in every value mask, so a new term recomputes both counters, the entry, its
         // term entity and all texts and visibilities, and moves all four registrations to the new
         // objects.
         mDirtyFlags |= 0x10;
      }
      notifyPropertyChanged(BR.term);
      super.requestRebind();
   }
   // flag mapping
   //   flag 0 (0x1L): term.incorrectCount
   //   flag 1 (0x2L): term.termInfo.getTerm()
   //   flag 2 (0x4L): term.termInfo
   //   flag 3 (0x8L): term.correctCount
   //   flag 4 (0x10L): term
   //   flag 5 (0x20L): cardActions
   //   flag 6 (0x40L): term.termInfo.getTerm() property 57
   //   flag 7 (0x80L): term.termInfo.getTerm() property 33
   //   flag 8 (0x100L): term.termInfo property 41
   //   flag 9 (0x200L): null
}
