/*
 * Shows a swipeable, paged history of approved daily words from Firestore, newest first, where
 * each card can be shared, spoken aloud or posted as a notification. onCreate checks the network
 * once and stores the result in `connected`, and every later lifecycle hook returns early when it
 * is false, so the lateinit fields are set only when online. onViewCreated runs before
 * onActivityCreated, so the buttons and the saving snackbar exist before onActivityCreated creates
 * the view model, its observers, the TextToSpeech engine and the pager. Each card's buttons call
 * back into this fragment's share, speak and notify methods.
 */
package com.obdedor.wordlypersonaldictionary.features.wordoftheday.ui

import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.firebase.ui.firestore.SnapshotParser
import com.firebase.ui.firestore.paging.FirestorePagingAdapter
import com.firebase.ui.firestore.paging.FirestorePagingOptions
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.obdedor.wordlypersonaldictionary.R
import com.obdedor.wordlypersonaldictionary.ShareUtils
import com.obdedor.wordlypersonaldictionary.activities.ModifyTermArgs
import com.obdedor.wordlypersonaldictionary.notification.TermNotifier
import com.obdedor.wordlypersonaldictionary.binding.CardDailyWordBinding
import com.obdedor.wordlypersonaldictionary.binding.DailyWordFragmentBinding
import com.obdedor.wordlypersonaldictionary.decoration.SpacingDecoration
import com.obdedor.wordlypersonaldictionary.firebase.mappers.WordOfTheDayMapper
import com.obdedor.wordlypersonaldictionary.firebase.models.FirebaseWordOfTheDayModel
import com.obdedor.wordlypersonaldictionary.repository2.FirebaseRepository
import com.obdedor.wordlypersonaldictionary.ui.termsave.TermSaveViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DailyWordFragment : Fragment(), TextToSpeech.OnInitListener {
    private val utteranceId = "SelectedDailyWordUtterance"
    /**
     * Set once in onCreate and never updated, so losing or regaining the connection later has no
     * effect on this fragment.
     */
    private var connected: Boolean = false

    private lateinit var binding: DailyWordFragmentBinding

    private lateinit var textToSpeech: TextToSpeech

    private lateinit var viewModel: TermSaveViewModel

    private lateinit var historyAdapter: FirestorePagingAdapter<FirebaseWordOfTheDayModel, DailyWordViewHolder>
    private lateinit var pageChangeListener: ViewPager2.OnPageChangeCallback
    private lateinit var savingWordSnackbar: Snackbar

    /**
     * Turns each Firestore document into a model through WordOfTheDayMapper; parseSnapshot applies
     * `!!`, so a null mapping throws NullPointerException.
     */
    private object DailyWordParser : SnapshotParser<FirebaseWordOfTheDayModel> {
        override fun parseSnapshot(snapshot: DocumentSnapshot): FirebaseWordOfTheDayModel {
            return toDailyWord(snapshot)!!
        }

        private fun toDailyWord(it: DocumentSnapshot?): FirebaseWordOfTheDayModel? {
            return it?.let {
                WordOfTheDayMapper().apply(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DailyWordFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * TextToSpeech and the page callback are created only when connected, so the same guard keeps
     * this from touching uninitialized lateinit fields.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!connected) {
            return
        }
        textToSpeech.shutdown()
        binding.wordPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!connected) {
            return
        }

        // Pages are ordered newest first, so older words have higher positions
        binding.previousButton.setOnClickListener {
            // The last loaded position is itemCount - 1, which is the oldest word; with 25 items
            // the button does nothing at position 24.
            if (binding.wordPager.currentItem < historyAdapter.itemCount - 1) {
                binding.wordPager.currentItem = binding.wordPager.currentItem + 1
            }
        }

        binding.nextButton.setOnClickListener {
            // Position 0 is the newest word, so "next" moves toward newer words and stops there.
            if (binding.wordPager.currentItem > 0) {
                binding.wordPager.currentItem = binding.wordPager.currentItem - 1
            }
        }

        // Tapping the date label jumps straight back to the newest word.
        binding.wordTextView.setOnClickListener {
            binding.wordPager.currentItem = 0
        }
        // Created here because observeViewModel, which runs later in onActivityCreated, shows and
        // dismisses this snackbar.
        savingWordSnackbar = Snackbar.make(binding.root,
            R.string.daily_word_msg_saving_word,
            Snackbar.LENGTH_INDEFINITE)
    }

    /**
     * Callback from the TextToSpeech built in onActivityCreated, which runs after viewModel is
     * assigned; on success the engine uses the device locale and speaks at 0.85 of normal speed.
     */
    override fun onInit(status: Int) {
        when (status) {
            TextToSpeech.SUCCESS -> {
                textToSpeech.language = Locale.getDefault()
                textToSpeech.setSpeechRate(.85f)
                viewModel.setSaveComplete(true)
            }

            else -> viewModel.setSaveComplete(false)
        }
    }

    private fun shareWord(word: FirebaseWordOfTheDayModel) {
        val shareIntent = ShareUtils.createFullShareIntent(
            requireActivity(),
            word.term,
            word.definition,
            word.speechType
        )
        startActivity(Intent.createChooser(shareIntent, getString(R.string.send_to)))
    }

    private fun speakWord(word: FirebaseWordOfTheDayModel) {
        // QUEUE_FLUSH drops any speech in progress, so repeated taps restart the word instead of
        // queueing copies.
        textToSpeech.speak(word.term, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
    }

    private fun setupHistoryPager() {
        // Only approved documents are loaded, sorted by descending timeStamp; the pager's position
        // rules depend on this newest-first order.
        val query = FirebaseFirestore.getInstance(FirebaseRepository.getFirebaseApp(requireActivity()))
            .collection("daily_word")
            .orderBy("timeStamp", Query.Direction.DESCENDING)
            .whereEqualTo("approved", true)

        // Data loads in pages of 10, and the next page is requested once the pager comes within 10
        // items of the end of the loaded data.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setPageSize(10)
            .setPrefetchDistance(10)
            .build()

        // Passing the view lifecycle lets FirestorePagingAdapter start and stop listening in step
        // with the view.
        val options = FirestorePagingOptions.Builder<FirebaseWordOfTheDayModel>()
            .setLifecycleOwner(viewLifecycleOwner)
            .setQuery(query, config, DailyWordParser)
            .build()

        historyAdapter = object : FirestorePagingAdapter<FirebaseWordOfTheDayModel, DailyWordViewHolder>(
            options) {

            // The click listeners read binding.dailyWord at click time rather than capturing a
            // model, so a recycled holder always acts on the word it is currently bound to.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyWordViewHolder {
                val binding = CardDailyWordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.lifecycleOwner = viewLifecycleOwner

                val layoutManager = LinearLayoutManager(binding.definitionsRecycler.context)
                binding.definitionsRecycler.layoutManager = layoutManager
                binding.definitionsRecycler.addItemDecoration(SpacingDecoration(
                    binding.definitionsRecycler.context, layoutManager.orientation, R.dimen.list_item_spacing))
                binding.definitionsRecycler.adapter = WordOfTheDayAdapter()
                binding.shareImage.setOnClickListener {
                    binding.dailyWord?.let {
                        shareWord(it)
                    }
                }
                binding.displayInNotificationView.setOnClickListener {
                    binding.dailyWord?.let {
                        saveWord(it)
                    }
                }

                binding.speakButton.setOnClickListener {
                    binding.dailyWord?.let {
                        speakWord(it)
                    }
                }

                return DailyWordViewHolder(binding)
            }

            // Each bind sets both the view model and the word, so a reused holder drops the
            // previous word's data.
            override fun onBindViewHolder(holder: DailyWordViewHolder, position: Int, model: FirebaseWordOfTheDayModel) {
                holder.bind(viewModel, model)
            }
        }

        // On each page change, the snapshot at that position is mapped again and its timestamp is
        // shown as a two-digit month and day with a four-digit year.
        pageChangeListener = object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val date = WordOfTheDayMapper().apply(this@DailyWordFragment
                    .historyAdapter.currentList!![position])!!.timestamp.toDate()
                val calendar = Calendar.getInstance()
                calendar.time = date
                val formatter = SimpleDateFormat("MM/dd/yyyy")
                val formatted = formatter.format(date)
                binding.wordTextView.text = formatted

            }
        }

        binding.wordPager.registerOnPageChangeCallback(pageChangeListener)
        binding.wordPager.adapter = historyAdapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!connected) {
            return
        }
        // The view model must exist before observeViewModel and before TextToSpeech, because
        // onInit may call it as soon as the engine is ready.
        viewModel = ViewModelProvider(this).get(TermSaveViewModel::class.java)
        observeViewModel()
        textToSpeech = TextToSpeech(requireActivity(), this)
        // The pager is set up last, after the speech engine its cards' speak buttons depend on.
        setupHistoryPager()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        connected = ShareUtils.isNetworkConnected(requireActivity())

        // The dialog has no buttons, so cancelling it with back or an outside tap is the only way
        // out, and that navigates up.
        if (!connected) {
            val alertBox = AlertDialog.Builder(requireActivity())
            alertBox.setMessage( R.string.daily_word_no_active_connection)

            alertBox.setOnCancelListener {
                val navController = Navigation.findNavController(binding.root)
                navController.navigateUp()
            }

            alertBox.create().show()
        }
    }

    private fun saveWord(word: FirebaseWordOfTheDayModel) {
        // Posts the word through TermNotifier using its uid, term, definition and speech type;
        // this method itself makes no view-model call.
        TermNotifier.showNotification(requireActivity(),
            word.uid,
            false,
            word.term,
            word.definition,
            word.speechType,
            null)

    }

    private fun observeViewModel() {
        // The indefinite snackbar stays visible exactly while `saving` is true.
        viewModel.saving.observe(viewLifecycleOwner, Observer {
            if(it) {
                savingWordSnackbar.show()
            } else {
                savingWordSnackbar.dismiss()
            }

        })

        // Null results are ignored; success offers a "view" action that opens the saved term, and
        // the cast expects termId to be a String when tapped.
        viewModel.saveResult.observe(viewLifecycleOwner, Observer { saveResult ->
            saveResult?.let {
                if (it.saveSuccessful) {
                    val snackbar = Snackbar.make(
                        binding.root,
                        R.string.daily_word_msg_word_saved_successfully,
                        Snackbar.LENGTH_SHORT
                    )

                    snackbar.setAction(R.string.action_view) {
                        val argsBuilder = ModifyTermArgs.ModifyTermArgsBuilder()
                        argsBuilder.setTermId(saveResult.termId as String)
                        val args = argsBuilder.build()
                        Navigation.findNavController(binding.root)
                            .navigate(R.id.modify_term_activity, args.toBundle())
                    }
                    snackbar.show()
                } else {
                    // A failure shows only a short message with no action.
                    Snackbar.make(
                        binding.root,
                        R.string.daily_word_msg_word_save_failed,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }
}
