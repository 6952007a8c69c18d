package com.obdedor.wordlypersonaldictionary.adapter;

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

import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.core.model.TermInfoBase;
import com.obdedor.wordlypersonaldictionary.SessionHelper;
import com.obdedor.wordlypersonaldictionary.StringUtils;
import com.obdedor.wordlypersonaldictionary.model2.WordItem;
import com.obdedor.wordlypersonaldictionary.binding.TermRowBinding;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Keeps every term in allTerms and shows in terms only those that pass the current filter. Both
 * lists are sorted by the comparator.
 */
public class TermListAdapter extends RecyclerView.Adapter<TermListAdapter.TermViewHolder>
                        implements Filterable {

    private SortedList<WordItem> terms;
    private SortedList<WordItem> allTerms;
    private TermListener listener;
    private TermFilter filter;
    /**
     * Bound row count. The callback updates it on insert, remove and move.
     */
    public final ObservableInt itemCount;
    private Comparator<TermInfoBase> comparator;

    /**
     * Drives the shown list: each change is passed on to the RecyclerView.
     */
    private class TermListCallback extends SortedList.Callback<WordItem> {

        @Override
        public void onInserted(int position, int count) {
            notifyItemRangeInserted(position, count);
            itemCount.set(terms.size());
        }

        @Override
        public void onRemoved(int position, int count) {
            notifyItemRangeRemoved(position, count);
            itemCount.set(terms.size());
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            notifyItemMoved(fromPosition, toPosition);
            itemCount.set(terms.size());
        }

        @Override
        public void onChanged(int position, int count) {
            notifyItemRangeChanged(position, count);
        }

        @Override
        public boolean areContentsTheSame(WordItem item1, WordItem item2) {
            return Objects.equals(item1.word, item2.word);
        }

        /**
         * Items are the same when their terms have equal uids; a null item or term counts as a
         * null uid.
         */
        @Override
        public boolean areItemsTheSame(WordItem item1, WordItem item2) {
            return Objects.equals((item1 != null && item1.word.getTerm() != null ? item1.word.getTerm().getUid() : null)
                    , (item2 != null && item2.word.getTerm() != null ? item2.word.getTerm().getUid() : null));
        }

        @Override
        public int compare(WordItem item1, WordItem item2) {

            return comparator.compare(item1.word,item2.word);
        }
    }

    /**
     * Used for allTerms, which is never shown, so its changes notify nothing. It still sorts with
     * the same comparator.
     */
    private class NoOpTermCallback extends SortedList.Callback<WordItem> {

        @Override
        public void onInserted(int position, int count) {

        }

        @Override
        public void onRemoved(int position, int count) {

        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {

        }

        @Override
        public void onChanged(int position, int count) {
        }

        @Override
        public boolean areContentsTheSame(WordItem item1, WordItem item2) {
            return Objects.equals(item1.word, item2.word);
        }

        @Override
        public boolean areItemsTheSame(WordItem item1, WordItem item2) {
            return Objects.equals((item1 != null && item1.word.getTerm() != null ?
                            item1.word.getTerm().getUid() : null)
                    , (item2 != null && item2.word.getTerm() != null ?
                    item2.word.getTerm().getUid() : null));
        }

        @Override
        public int compare(WordItem item1, WordItem item2) {
            return comparator.compare(item1.word,item2.word);
        }
    }

    /**
     * Search criteria parsed from a filter query
     */
    public static class SearchCriteria {

        /**
         * value of the term to filter
         */
        public final String term;
        /**
         * value of the Category to filter
         */
        public final String category;

        public SearchCriteria(String term, String category) {
            this.term = term;
            this.category = category;
        }

        public boolean isEmpty(){
            return StringUtils.isNullOrBlank(term)
                    && StringUtils.isNullOrBlank(category);
        }

    }

    /**
     * Receives the click events of the rows in this adapter
     */
    public interface TermListener {

        /**
         * Called when the item view of a row is clicked
         * @param term the wordItem of the row
         */
        void onItemClick(WordItem term);

        /**
         * Called when a user long clicks an item in the RecyclerView
         * @param item the wordItem
         * @return true if this event is consumed or false otherwise
         */
        boolean onItemLongClick(WordItem item);

        /**
         * Called when the focus box of a row is clicked
         * @param term the term of the row
         */
        void onFocusClick(FlaggedEntity term);

        /**
         * Called when the share button of a row is clicked
         * @param item the wordItem of the row
         */
        void onShareClick(WordItem item);

        /**
         * Called when the notify button of a row is clicked
         * @param item the wordItem of the row
         */
        void onNotifyClick(WordItem item);

        /**
         * Called when the focus box of a row is long clicked
         * @param term the term of the row
         */
        void onFocusLongClick(FlaggedEntity term);


    }

    /**
     * Holds the row binding and forwards its clicks to the listener
     */
    public class TermViewHolder extends RecyclerView.ViewHolder {

        private final TermRowBinding binding;
        public TermViewHolder(TermRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The row layout calls this holder's click methods.
            binding.setPreferences(this);
            // One enabled flag per holder; bind sets it for each term it shows.
            binding.setEnabled(new ObservableBoolean(false));
        }

        private FlaggedEntity getTerm(){
            return binding.getItem().word.getTerm();
        }

        public void bind(WordItem term) {
            binding.setItem(term);
            // A row is enabled only when SessionHelper.isValid accepts its word.
            binding.getEnabled().set(SessionHelper.isValid(term.word));
            // The item is read from the binding at click time, so a recycled holder reports its
            // current row.
            binding.cardView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return listener.onItemLongClick(binding.getItem());
                }
            });

            binding.executePendingBindings();
        }

        /**
         * Called when the item view of the row is clicked
         * @param view the clicked view
         */
        public void onItemClick(View view) {
            listener.onItemClick(binding.getItem());
        }

        /**
         * Called when the focus box of the row is long clicked
         * @param view the focus box
         * @return always true, the event is consumed
         */
        public boolean onFocusLongClick(View view) {
            listener.onFocusLongClick(getTerm());
            return true;
        }

        /**
         * Called when the focus box of the row is clicked
         * @param view the focus box
         */
        public void onFocusClick(View view) {
            listener.onFocusClick(getTerm());
        }

        public void onNotifyClick(View view) {
            listener.onNotifyClick(binding.getItem());
        }

        public void onShareClick(View view) {
            listener.onShareClick(binding.getItem());
        }
    }

    /**
     * Terms and the comparator are set before setTerms runs, since the sorting callbacks read the
     * comparator.
     */
    public TermListAdapter(List<TermInfoBase> terms, Comparator<TermInfoBase> comparator,
                           TermListener listener) {
        this.listener = listener;
        this.comparator = comparator;
        this.terms = new SortedList<>(WordItem.class, new TermListCallback());
        allTerms = new SortedList<>(WordItem.class, new NoOpTermCallback());
        int count = terms == null? 0 : terms.size();
        // itemCount is created before any item is added, because the callbacks write to it.
        itemCount = new ObservableInt(count);
        if(count > 0) {
            setTerms(terms);
        }
    }

    /**
     * Replaces the items of the provided SortedList with the given ones, or clears it when there
     * are none.
     *
     * @param targ the SortedList to update
     * @param orig the items it holds afterwards
     */
    private void replaceItems(SortedList<WordItem> targ, List<WordItem> orig) {
        if(orig == null || orig.size() == 0){
            for(int i = targ.size()-1; i >= 0; i--){
                targ.removeItemAt(i);
            }
        }else {
            targ.replaceAll(orig);
        }
    }

    /**
     * Snapshot in the current sorted order, so a SortedList can be fed back into itself without
     * being read while it changes.
     */
    private List<WordItem> copyItems(SortedList<WordItem> src){
        List<WordItem> copy = new ArrayList<>(src.size());
        for(int i = 0; i < src.size(); i++) {
            copy.add(src.get(i));
        }
        return copy;
    }

    /**
     * A null or empty input gives an empty list, which replaceItems treats as a clear.
     */
    private List<WordItem> toTermItems(List<TermInfoBase> termInfoBaseList){
        List<WordItem> wordItems = new ArrayList<>();
        if(termInfoBaseList != null && termInfoBaseList.size() > 0){
            for(TermInfoBase termInfoBase : termInfoBaseList){
                WordItem wordItem = new WordItem(termInfoBase);
                wordItems.add(wordItem);
            }
        }
        return wordItems;
    }

    /**
     * Returns the TermFilter of this adapter, creating it on first use
     *
     * @return the TermFilter that filters the terms by term and category
     */
    @Override
    public TermFilter getFilter() {
        if(filter == null){
            filter = new TermFilter();
        }
        return filter;
    }

    public WordItem getItemAt(final int pos){
        // Returns null on an empty list instead of throwing; any other position must be in range.
        return getItemCount() == 0 ? null : terms.get(pos);
    }

    /**
     * Linear scan by uid with Objects.equals, so a null uid matches a term whose uid is null.
     * Every item must have a non-null term.
     */
    public int indexOfTerm(@Nullable Object uid){
        for(int i = 0; i < terms.size(); i++){
            if(Objects.equals(terms.get(i).word.getTerm().getUid(),uid)) return i;
        }

        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull TermViewHolder holder, int position) {
        WordItem entity = getItemAt(position);
        holder.bind(entity);
    }

    @NonNull
    @Override
    public TermViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        TermRowBinding binding = TermRowBinding
                .inflate(inflater, parent, false);
        return new TermViewHolder(binding);

    }

    /**
     * The current comparator must be non-null. The same comparator returns early. Otherwise each
     * list's items are copied out and added again so they go through the new comparator.
     */
    public void setComparator(Comparator<TermInfoBase> comparator){
        if(this.comparator.equals(comparator)) return;
        this.comparator = comparator;
        synchronized (allTerms) {
            List<WordItem> items = copyItems(allTerms);
            replaceItems(allTerms, items);
        }
        List<WordItem> termItems = copyItems(terms);
        terms.beginBatchedUpdates();
        replaceItems(terms,termItems);
        terms.endBatchedUpdates();

    }

    public void setTerms(@Nullable List<TermInfoBase> orig){

        setTerms(orig, null);
    }


    /**
     * allTerms always gets the new items. With no active query they are shown directly; otherwise
     * the last query runs again on allTerms and the callback is told when it is done.
     */
    public void setTerms(@Nullable List<TermInfoBase> orig, Filter.FilterListener callback){

            List<WordItem> list = toTermItems(orig);
            synchronized (allTerms) {
                replaceItems(allTerms, list);
            }
            if(!getFilter().hasQuery()){

                 terms.beginBatchedUpdates();
                replaceItems(terms, list);
                terms.endBatchedUpdates();

            }else{
                filter.filter(filter.lastQuery, callback);
            }
    }


    @Override
    public int getItemCount() {
        return terms == null ? 0 : terms.size();
    }

    /**
     * Filters the terms by the term and category given in the query. An item matches when its
     * term, and its category if one is given, contain the query values, ignoring case.
     */

    public class TermFilter extends Filter {

        private String lastQuery;

        private TermFilter() {
        }

        /**
         * Returns the text after the token up to the next "#&#" or the end, or null when the token
         * is absent. For "term=cat#&#category=pet", "term=" gives "cat" and "category=" gives
         * "pet".
         */
        private String extractField(String query, String token)
        {
            int index = query.indexOf(token);
            if(index == -1) return null;

            StringBuilder field = new StringBuilder("");
            index += token.length();

            for(int i = index; i < query.length(); i++){
                char chr = query.charAt(i);

                if(chr == "#&#".charAt(0)) {
                    // The length check keeps substring inside the query when a '#' comes near the
                    // end.
                    if(query.length() >= i + 3 && query.substring(i,i+3).equals("#&#")){
                        break;
                    }
                }

                field.append(chr);
            }

            return field.toString();
        }

        private SearchCriteria parseQuery(final CharSequence constraint){

            String term = extractField(constraint.toString(),"term=");
            String category = extractField(constraint.toString(),"category=");

            return new SearchCriteria(term,category);
        }

        public boolean hasQuery(){
            return !StringUtils.isNullOrBlank(lastQuery);
        }

        public CharSequence buildQuery(SearchCriteria criteria){
            String constraint = "term=" + (criteria.term == null ? "" : criteria.term);
                   constraint = constraint + "#&#";
                   constraint = constraint + "category=" + (criteria.category == null ? "" : criteria.category);
            return  constraint;
        }

        @Override
        protected FilterResults performFiltering(final CharSequence constraint) {

            final FilterResults filterResults = new FilterResults();

            SearchCriteria criteria = parseQuery(constraint);
            List<WordItem> snapshot;
            synchronized (allTerms) {
                snapshot = copyItems(allTerms);
            }

            // An empty query returns every term and clears lastQuery, so hasQuery turns false and
            // setTerms stops filtering again.
            if(criteria.isEmpty()){

                List<WordItem> results = snapshot;
                filterResults.values = results;
                filterResults.count = results.size();
                lastQuery = null;

            }else{

                List<WordItem> results = new ArrayList<>(snapshot.size());

                for(int i= 0; i < snapshot.size(); i++){

                    WordItem item = snapshot.get(i);
                   // Without a category only the term must contain the query term. With one, the
                   // item needs a non-blank category, and both its term and category must contain
                   // the query values, ignoring case.
                   if(StringUtils.isNullOrBlank(criteria.category)){
                       if (item.word.getTerm().getTerm().toLowerCase()
                               .contains(criteria.term.toLowerCase())) {
                           results.add(item);
                       }
                   }else if(!StringUtils.isNullOrBlank(item.word.getTerm().getCategory())
                            && item.word.getTerm().getTerm().toLowerCase()
                            .contains(criteria.term.toLowerCase())
                           && item.word.getTerm().getCategory().toLowerCase()
                           .contains(criteria.category.toLowerCase())){
                               results.add(item);
                    }

                }

                // Kept so setTerms can apply the same query to new data.
                lastQuery = constraint.toString();
                filterResults.values = results;
                filterResults.count = results.size();

            }

            return filterResults;
        }

        @Override
        protected void publishResults(final CharSequence constraint,
                                      final FilterResults filterResults) {

            List<WordItem> termItems = (List<WordItem>) filterResults.values;

                    // The batch sends the shown list's notify calls together when it ends.
                    terms.beginBatchedUpdates();
                    replaceItems(terms, termItems);
                    terms.endBatchedUpdates();
        }
    }
}
