/*
 * Exports every term summary from the repository to a file and reports the outcome through the
 * LiveData getters the UI observes. exportAllTerms sets exporting to true, then waits on the
 * repository task. On success with terms it writes them through writeTermsToFile and posts either
 * the file or a failure event; with no terms it posts an empty event; a failed task posts a
 * failure event. Each branch clears exporting before posting its result, so the flag blocks a
 * second export only while one is running.
 */
package com.obdedor.wordlypersonaldictionary.export

import android.app.Application
import androidx.core.util.Preconditions
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdedor.core.model.TermInfoBase
import com.obdedor.wordlypersonaldictionary.Event
import com.obdedor.wordlypersonaldictionary.repository.TermRepository2
import java.io.File
import java.io.IOException

class ExportViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: TermRepository2 = TermRepository2.getInstance(getApplication())
    private val exporting = MutableLiveData<Boolean>()
    private val failure = MutableLiveData<Event<Any>>()
    private val empty = MutableLiveData<Event<Any>>()
    private val exportedFile = MutableLiveData<Event<File>>()

    fun getFailure(): LiveData<Event<Any>> {
        return failure
    }

    fun getExportedFile(): LiveData<Event<File>> {
        return exportedFile
    }

    fun getExporting(): LiveData<Boolean> {
        return exporting
    }

    fun getEmpty(): LiveData<Event<Any>> {
        return empty
    }

    private fun writeTermsToFile(terms: Array<TermInfoBase>): File? {
        // Throws IllegalArgumentException on an empty array; exportAllTerms calls this only after
        // checking the list is not empty.
        Preconditions.checkArgument(terms.isNotEmpty(), "Cannot perform data export on null/empty list!")
        val exporter = DictionaryCsvExporter()
        var file: File? = null
        try {
            file = exporter.exportTerms(getApplication<Application>(), terms)
        } catch (e: IOException) {
            // a failed export leaves the file null
        } finally {
            // The exporter is cleared whether exportTerms returned or threw.
            exporter.clear()
        }
        return file
    }

    fun exportAllTerms() {
        // A null value means no export has started yet, so it counts as not exporting.
        if (exporting.value != null && exporting.value!!) {
            return
        }
        exporting.setValue(true)
        repository.allTermSummariesTask.addOnSuccessListener { terms: List<TermInfoBase> ->
            if (terms.isNotEmpty()) {
                val exportedFileVal = writeTermsToFile(terms.toTypedArray<TermInfoBase>())
                exporting.setValue(false)
                // A null file here means exportTerms threw an IOException.
                if (exportedFileVal != null) {
                    exportedFile.setValue(Event(exportedFileVal))
                } else {
                    failure.setValue(Event(Any()))
                }
            } else {
                exporting.value = false
                empty.value = Event(Any())
            }
        }.addOnFailureListener {
            exporting.value = false
            failure.value = Event(Any())
        }
    }

}
