/*
 * Backs a RecyclerView of term summaries with two SortedLists that share one swappable comparator.
 * originalList holds every term and raises no view events, while filteredList holds the rows on
 * screen and turns each of its changes into adapter notifications. setItems replaces the full set
 * and then either copies it into the shown list or reruns the active filter. TermsFilter packs a
 * term and a category query into one constraint string and matches it case-insensitively against
 * originalList. It publishes the matches into filteredList, filteredTermCount follows the shown
 * size for data binding, and ViewHolder forwards row clicks to the ItemInteractionListener.
 */
package com.obdedor.wordlypersonaldictionary.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.obdedor.core.entities.BaseTermEntity;
import com.obdedor.core.models.TermSummary;
import com.obdedor.wordlypersonaldictionary.EntityHelper;
import com.obdedor.wordlypersonaldictionary.Extensions;
import com.obdedor.wordlypersonaldictionary.comparators.termsummary.AlphabeticalComparator;
import com.obdedor.wordlypersonaldictionary.databinding.RowTermBinding;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class TermListAdapter extends RecyclerView.Adapter<TermListAdapter.ViewHolder> implements Filterable {

    /**
     * Source set for filtering and re-sorting; its callback ignores change events, so edits here
     * never reach the RecyclerView directly.
     */
    private SortedList<TermSummary> originalList;
    /**
     * The list the adapter actually reports, so every position the RecyclerView sees is a position
     * in this list.
     */
    private SortedList<TermSummary> filteredList;
    private ItemInteractionListener mInteractionListener;
    /**
     * Created lazily by getFilter; setItems calls getFilter before touching this field, so it is
     * non-null there.
     */
    private TermsFilter mTermsFilter;
    /**
     * Both list callbacks read this field on every compare, so existing items are only reordered
     * when they are fed in again, as setComparator does.
     */
    private Comparator<TermSummary> mComparator;

    /**
     * Starts at the size of the constructor's list and is updated on inserts and removals in
     * filteredList only, since changes and moves leave the size unchanged.
     */
    public final ObservableInt filteredTermCount;

    public TermListAdapter(List<TermSummary> terms, ItemInteractionListener listener) {
        this(terms, new AlphabeticalComparator(), listener);
    }

    public TermListAdapter(List<TermSummary> terms, Comparator<TermSummary> comparator, ItemInteractionListener listener) {
        mInteractionListener = listener;

        mComparator = comparator;

        // The callbacks compare through mComparator, which is assigned above, so it is already set
        // before setItems adds the first items.
        filteredList = new SortedList<>(TermSummary.class, new SortedListCallback());
        originalList = new SortedList<>(TermSummary.class, new NoNotifySortedListCallback());

        // A null list counts as empty, and then setItems is skipped, leaving both lists empty.
        int termCount = terms == null ? 0 : terms.size();

        filteredTermCount = new ObservableInt(termCount);

        if (termCount > 0)
            setItems(terms);
    }

    /**
     * A non-empty list goes through replaceAll, which sorts the new items and merges them by uid,
     * dispatching only the differences. A null or empty list instead removes items one by one from
     * the end, so the indexes still to be removed stay valid and each removal fires its own
     * onRemoved.
     */
    private void replaceSortedListItems(@NonNull SortedList<TermSummary> terms, @Nullable List<TermSummary> items) {
        Log.d(getClass().getSimpleName(), "replacing list items...");
        if (items != null && items.size() != 0) {
            terms.replaceAll(items);
        } else {
            for (int i = terms.size() - 1; i >= 0; i--)
                terms.removeItemAt(i);
        }
        Log.d(getClass().getSimpleName(), "items replaced!");
    }

    /**
     * Copies items in the list's current sort order into a plain list that can be handed to
     * replaceAll or to FilterResults.
     */
    private List<TermSummary> sortedListToList(@NonNull SortedList<TermSummary> termList) {
        List<TermSummary> list = new ArrayList<>(termList.size());
        for (int i = 0; i < termList.size(); i++)
            list.add(termList.get(i));
        return list;
    }

    @Override
    public TermsFilter getFilter() {
        if (mTermsFilter == null)
            mTermsFilter = new TermsFilter();

        return mTermsFilter;
    }

    public TermSummary getItemAtPosition(int position) {
        // Returns null only when nothing is shown; otherwise an out-of-range position is passed
        // straight to SortedList.get.
        return getItemCount() == 0 ? null : filteredList.get(position);
    }

    @Override
    public int getItemCount() {
        return filteredList == null ? 0 : filteredList.size();
    }

    /**
     * Linear scan of the shown rows by uid, so a term that exists in originalList but is filtered
     * out yields -1.
     */
    public int getItemPositionById(Object uid) {
        for (int i = 0; i < filteredList.size(); i++) {
            TermSummary term = filteredList.get(i);
            if (Objects.equals(term.getTerm().getUid(), uid))
                return i;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItemAtPosition(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowTermBinding binding = RowTermBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    public void setComparator(Comparator<TermSummary> comparator) {
        // Skips the rebuild when the comparator is equal to the current one.
        if (mComparator.equals(comparator))
            return;

        mComparator = comparator;

        // Both lists are copied out and fed back through replaceAll so their items are placed
        // again using the new mComparator.
        List<TermSummary> originalList = sortedListToList(this.originalList);
        replaceSortedListItems(this.originalList, originalList);

        List<TermSummary> filteredList = sortedListToList(this.filteredList);
        // Batching groups the notifications from the rebuild into fewer adapter events;
        // originalList needs no batching because its callback notifies nobody.
        this.filteredList.beginBatchedUpdates();
        replaceSortedListItems(this.filteredList, filteredList);
        this.filteredList.endBatchedUpdates();
    }

    public void setItems(List<TermSummary> items) {
        setItems(items, null);
    }

    /**
     * The listener is used only while a filter is active. It is passed to Filter.filter, which
     * runs performFiltering on a worker thread and publishResults on the main thread, so in that
     * branch the shown rows change asynchronously after this method returns.
     */
    public void setItems(List<TermSummary> items, @Nullable Filter.FilterListener listener) {
        replaceSortedListItems(originalList, items);
        if (!getFilter().filterActive()) {
            filteredList.beginBatchedUpdates();
            replaceSortedListItems(filteredList, items);
            filteredList.endBatchedUpdates();
        } else {
            // Reruns the stored constraint string against the new originalList so the shown rows
            // keep the current query.
            mTermsFilter.filter(mTermsFilter.currentFilter, listener);
        }

    }

    /**
     * Bookmark, click, focus and long-click callbacks receive the entity, while notify and share
     * receive the whole summary.
     */
    public interface ItemInteractionListener {
        void onTermBookmarkLongClick(BaseTermEntity term);

        void onTermClick(BaseTermEntity term);

        void onTermFocusToggled(BaseTermEntity term);

        void onTermLongClick(BaseTermEntity term);

        void onTermNotifyToggled(TermSummary term);

        void onTermShareClicked(TermSummary term);
    }

    /**
     * Keeps originalList sorted and deduplicated by uid like the shown list, but with no-op change
     * callbacks because it is never displayed.
     */
    private class NoNotifySortedListCallback
            extends SortedList.Callback<TermSummary> {

        @Override
        public int compare(TermSummary term, TermSummary other) {
            return mComparator.compare(term, other);
        }

        @Override
        public boolean areContentsTheSame(TermSummary oldTerm, TermSummary newTerm) {
            return Objects.equals(oldTerm, newTerm);
        }

        @Override
        public boolean areItemsTheSame(TermSummary term1, TermSummary term2) {
            // Null-safe uid lookup; two terms that both lack a uid count as the same item.
            Object uid1 = term1 != null && term1.getTerm() != null ? term1.getTerm().getUid() : null;
            Object uid2 = term2 != null && term2.getTerm() != null ? term2.getTerm().getUid() : null;
            return Objects.equals(uid1, uid2);
        }

        @Override
        public void onChanged(int position, int count) {

        }

        @Override
        public void onInserted(int position, int count) {

        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {

        }

        @Override
        public void onRemoved(int position, int count) {

        }
    }

    private class SortedListCallback
            extends SortedList.Callback<TermSummary> {

        @Override
        public int compare(TermSummary term, TermSummary other) {
            return mComparator.compare(term, other);
        }

        @Override
        public boolean areContentsTheSame(TermSummary oldTerm, TermSummary newTerm) {
            return Objects.equals(oldTerm, newTerm);
        }

        @Override
        public boolean areItemsTheSame(TermSummary term1, TermSummary term2) {
            Object uid1 = term1 != null && term1.getTerm() != null ? term1.getTerm().getUid() : null;
            Object uid2 = term2 != null && term2.getTerm() != null ? term2.getTerm().getUid() : null;
            return Objects.equals(uid1, uid2);
        }

        @Override
        public void onChanged(int position, int count) {
            notifyItemRangeChanged(position, count);
        }

        @Override
        public void onInserted(int position, int count) {
            notifyItemRangeInserted(position, count);
            // Size is read after the insert has been applied, so the binding sees the new count.
            filteredTermCount.set(filteredList.size());
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onRemoved(int position, int count) {
            notifyItemRangeRemoved(position, count);
            filteredTermCount.set(filteredList.size());
        }
    }

    /**
     * A query is empty only when both parts are null or empty strings.
     */
    public static class FilterQueryArgs {
        public final String termQuery;
        public final String categoryQuery;

        public FilterQueryArgs(String termQuery, String categoryQuery) {
            this.termQuery = termQuery;
            this.categoryQuery = categoryQuery;
        }

        public boolean isEmptyQuery() {
            return Extensions.StringIsNullOrEmpty(termQuery) && Extensions.StringIsNullOrEmpty(categoryQuery);

        }
    }

    public class TermsFilter extends Filter {

        /**
         * Raw constraint of the last non-empty query, written in performFiltering and cleared to
         * null by an empty query, which makes filterActive false.
         */
        private String currentFilter;

        private static final String queryDelimiter = "#&#";
        private static final String identifer_term = "term=";
        private static final String identifier_category = "category=";

        private TermsFilter() {

        }

        /**
         * Returns the text after the first occurrence of identifier up to the next full delimiter,
         * or to the end of the string. For "term=cat#&#category=pets", "term=" gives "cat" and
         * "category=" gives "pets"; a missing identifier gives null, and an empty value gives "".
         */
        private String parseItem(String query, String identifier) {
            int identifierIndex = query.indexOf(identifier);
            if (identifierIndex == -1)
                return null;

            StringBuilder item = new StringBuilder("");

            // read the value after the identifier up to the next delimiter or the end
            for (int i = identifierIndex + identifier.length(); i < query.length(); i++) {
                char character = query.charAt(i);
                // The whole delimiter must fit before the substring is taken, so a lone '#' inside
                // a value is kept as ordinary text.
                if (character == queryDelimiter.charAt(0) && query.length() >= i + queryDelimiter.length()) {
                    String sub = query.substring(i, i + queryDelimiter.length());
                    if (sub.equals(queryDelimiter))
                        break;
                }
                item.append(character);
            }

            return item.toString();
        }

        private FilterQueryArgs unpackQuery(CharSequence query) {
            String termQuery = parseItem(query.toString(), identifer_term);
            String categoryQuery = parseItem(query.toString(), identifier_category);

            return new FilterQueryArgs(termQuery, categoryQuery);
        }

        public boolean filterActive() {
            return !Extensions.StringIsNullOrEmpty(currentFilter);
        }

        public CharSequence generateQueryConstraint(FilterQueryArgs args) {
            // Null parts become empty, so args("cat", null) yields "term=cat#&#category=", which
            // parses back as "cat" and "".
            return identifer_term + (args.termQuery == null ? "" : args.termQuery) + queryDelimiter + identifier_category + (args.categoryQuery == null ? "" : args.categoryQuery);
        }

        @Override
        protected Filter.FilterResults performFiltering(CharSequence query) {
            FilterResults results = new FilterResults();

            FilterQueryArgs args = unpackQuery(query);
            // An empty query shows the whole original list and clears the stored filter.
            if (args.isEmptyQuery()) {
                List<TermSummary> items = sortedListToList(originalList);
                results.values = items;
                results.count = items.size();
                currentFilter = null;
            } else {

                List<TermSummary> filteredOriginalList
                        = new ArrayList<>(originalList.size());

                for (int i = 0; i < originalList.size(); i++) {
                    TermSummary item = originalList.get(i);

                    // Without a category query, only the term must contain termQuery. With one,
                    // the item also needs a non-empty category containing categoryQuery; an empty
                    // termQuery matches every term because contains("") is true.
                    if (Extensions.StringIsNullOrEmpty(args.categoryQuery)) {
                        if (item.getTerm().getTerm().toLowerCase().contains(args.termQuery.toLowerCase()))
                            filteredOriginalList.add(item);
                    } else if (!Extensions.StringIsNullOrEmpty(item.getTerm().getCategory()) &&
                            item.getTerm().getTerm().toLowerCase().contains(args.termQuery.toLowerCase()) &&
                            item.getTerm().getCategory().toLowerCase().contains(args.categoryQuery.toLowerCase()))
                        filteredOriginalList.add(item);

                }

                // Stored so that setItems can apply the same query to new data.
                currentFilter = query.toString();

                results.values = filteredOriginalList;
                results.count = filteredOriginalList.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the main thread, so the batched replace below can safely notify the adapter.
            List<TermSummary> items = (List<TermSummary>) filterResults.values;
            filteredList.beginBatchedUpdates();
            replaceSortedListItems(filteredList, items);
            filteredList.endBatchedUpdates();
        }
    }

    /**
     * The row binding holds this holder and calls its handler methods from the layout.
     */
    public class ViewHolder
            extends RecyclerView.ViewHolder {

        private final RowTermBinding binding;

        public ViewHolder(RowTermBinding binding) {
            super(binding.getRoot());
            binding.setViewHolder(this);
            // One ObservableBoolean per holder, updated in bind rather than replaced, so the
            // layout keeps observing the same instance.
            binding.setIsValidNotificationTerm(new ObservableBoolean(false));

            this.binding = binding;
        }

        /**
         * Reads the currently bound model, so click handlers act on the row's current item even
         * after recycling.
         */
        private BaseTermEntity getTerm() {
            return binding.getTermModel().getTerm();
        }

        public void bind(TermSummary term) {
            binding.setTermModel(term);
            binding.getIsValidNotificationTerm().set(EntityHelper.isValidNotificationTerm(term));
            // Applies the bindings immediately so a recycled row does not briefly show the
            // previous term.
            binding.executePendingBindings();
        }

        public void onTermClick(View view) {
            mInteractionListener.onTermClick(getTerm());
        }

        public boolean onTermFocusLongClick(View view) {
            mInteractionListener.onTermBookmarkLongClick(getTerm());
            // Returning true consumes the long press, so no plain click follows it.
            return true;
        }

        public void onTermFocusToggled(View view) {
            mInteractionListener.onTermFocusToggled(getTerm());
        }

        public boolean onTermLongClick(View view) {
            mInteractionListener.onTermLongClick(getTerm());
            return true;
        }

        public void onTermNotifyToggled(View view) {
            mInteractionListener.onTermNotifyToggled(binding.getTermModel());
        }

        public void onTermShareClicked(View view) {
            mInteractionListener.onTermShareClicked(binding.getTermModel());
        }
    }

}
