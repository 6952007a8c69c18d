/*
 * Lets the user export their terms and share the result as a CSV file. The layout is bound to an
 * ExportViewModel, and three LiveData streams from it drive the screen: an empty signal and a
 * failure signal each show a long snackbar, and an exported-file event opens the system share
 * chooser for that file through a FileProvider content URI. The view model is created in
 * onActivityCreated, after onCreateView has set the binding, since setViewModel and the observers
 * both need the binding to exist.
 */
package com.obdedor.wordlypersonaldictionary.fileexport.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.obdedor.wordlypersonaldictionary.Event;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.binding.FragmentFileExportBinding;
import com.obdedor.wordlypersonaldictionary.export.ExportViewModel;

import java.io.File;

public final class FileExportFragment extends Fragment {

    private FragmentFileExportBinding binding;
    private ExportViewModel viewModel;

    public FileExportFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_file_export, container, false);
        this.binding = FragmentFileExportBinding.bind(root);
        // Lets data-bound expressions in the layout observe LiveData from the view model for as
        // long as this fragment's view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.viewModel = new ViewModelProvider(this).get(ExportViewModel.class);
        binding.setViewModel(viewModel);

        observeViewModel();
    }

    private void observeViewModel() {
        viewModel.getEmpty().observe(getViewLifecycleOwner(), new Observer<Event<Object>>() {
            @Override
            public void onChanged(Event<Object> objectEvent) {
                // An event is acted on only when getContentIfNotHandled yields non-null content;
                // null content shows nothing.
                final Object contentIfNotHandled = objectEvent.getContentIfNotHandled();
                if (contentIfNotHandled != null) {
                    Snackbar.make(binding.getRoot(), R.string.file_export_no_terms_to_export,
                            Snackbar.LENGTH_LONG).show();
                }
            }
        });

        viewModel.getFailure().observe(getViewLifecycleOwner(), new Observer<Event<Object>>() {
            @Override
            public void onChanged(Event<Object> objectEvent) {
                final Object contentIfNotHandled = objectEvent.getContentIfNotHandled();
                if (contentIfNotHandled != null) {
                    Snackbar.make(binding.getRoot(), R.string.file_export_error_generating_file,
                            Snackbar.LENGTH_LONG).show();
                }
            }
        });

        viewModel.getExportedFile().observe(getViewLifecycleOwner(), new Observer<Event<File>>() {
            @Override
            public void onChanged(Event<File> fileEvent) {
                // The file is shared only when non-null content comes back, so a null result never
                // reaches FileProvider.
                final File contentIfNotHandled = fileEvent.getContentIfNotHandled();
                if (contentIfNotHandled != null) {
                    startShareIntent(contentIfNotHandled);
                }
            }
        });
    }

    private void startShareIntent(File exportFile) {
        // The authority string must match a FileProvider declared for the app, otherwise
        // getUriForFile throws instead of returning a content URI.
        Uri fileUri = FileProvider.getUriForFile(this.requireActivity(),
                "com.obdedor.wordlypersonaldictionary.fileprovider", exportFile);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The grant flags give whichever app the user picks access to the file through the content
        // URI without it needing storage permission of its own.
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        shareIntent.setType("text/csv");

        // Wrapping the intent in a chooser shows the app picker each time instead of sending
        // straight to a remembered default.
        Intent chooser = Intent.createChooser(shareIntent, getString(R.string.file_export_share_title));
        this.startActivity(chooser);
    }
}
