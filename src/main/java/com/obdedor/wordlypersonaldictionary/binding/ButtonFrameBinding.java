/*
 * Backs a screen with a back button, a frame that hosts a fragment and an included loading-status
 * layout, and exposes those views as public fields. It also holds a StudyViewModel, which
 * subclasses store through setViewModel. The constructor takes views that a subclass has already
 * found, and it links the included binding to this one as its container.
 */
package com.obdedor.wordlypersonaldictionary.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdedor.wordlypersonaldictionary.ui.viewmodel.StudyViewModel;

public abstract class ButtonFrameBinding extends ViewDataBinding {

    public final MaterialButton backButton;

    public final FrameLayout fragmentContainer;

    public final LoadingStatusBinding progressInclude;

    protected StudyViewModel learnViewModel;

    protected ButtonFrameBinding(Object bindingComponent, View root, int localFieldCount
            , MaterialButton backButton,
                                 FrameLayout fragmentContainer, LoadingStatusBinding progressInclude) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.fragmentContainer = fragmentContainer;

        this.progressInclude = progressInclude;
        setContainedBinding(this.progressInclude);

    }

    public abstract void setViewModel(StudyViewModel viewModel);

}
