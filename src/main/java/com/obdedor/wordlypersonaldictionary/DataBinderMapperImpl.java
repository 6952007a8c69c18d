/*
 * Maps this app's Android layout resource IDs and root-view tag strings to their data-binding
 * classes, and numeric bindable-property IDs to their names. A layout ID first passes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local constant. The switch in getDataBinder picks a case
 * from that constant, and the root view's tag must equal the expected "layout/<name>_0" string
 * before a binding is built. getLayoutId goes the other way, from such a tag string to a resource
 * ID, through InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. All
 * tables are static and filled in static initializers, so no setup call is needed before any
 * method.
 */
package com.obdedor.wordlypersonaldictionary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdedor.wordlypersonaldictionary.binding.AccountActivityBinding;
import com.obdedor.wordlypersonaldictionary.binding.AccountBinding;
import com.obdedor.wordlypersonaldictionary.binding.ActivityAdvancedSearchBindingImpl;
import com.obdedor.wordlypersonaldictionary.binding.ActivityLearnBindingImpl;
import com.obdedor.wordlypersonaldictionary.binding.AddDefinitionBinding;
import com.obdedor.wordlypersonaldictionary.binding.CardDailyWordBindingImpl;
import com.obdedor.wordlypersonaldictionary.binding.CheckboxRowBinding;
import com.obdedor.wordlypersonaldictionary.binding.ConversionProgressBindingImpl;
import com.obdedor.wordlypersonaldictionary.binding.DailyWordFragmentBinding2;
import com.obdedor.wordlypersonaldictionary.binding.DefinitionsBinding;
import com.obdedor.wordlypersonaldictionary.binding.DescriptionTextBinding;
import com.obdedor.wordlypersonaldictionary.binding.FilterOptionsBinding;
import com.obdedor.wordlypersonaldictionary.binding.FlipPromptBindingImpl;
import com.obdedor.wordlypersonaldictionary.binding.FragmentAdvancedSearchBindingImpl;
import com.obdedor.wordlypersonaldictionary.binding.FragmentLearnSessionCompleteBindingImpl;
import com.obdedor.wordlypersonaldictionary.binding.FragmentModifyCategoryBinding;
import com.obdedor.wordlypersonaldictionary.binding.FragmentModifyTermBindingImpl;
import com.obdedor.wordlypersonaldictionary.binding.FragmentSpellingTestSessionBinding;
import com.obdedor.wordlypersonaldictionary.binding.FragmentTermCategoryListBindingImpl;
import com.obdedor.wordlypersonaldictionary.binding.FragmentTermImagesBindingImpl;
import com.obdedor.wordlypersonaldictionary.binding.FragmentUpgradesBindingImpl;
import com.obdedor.wordlypersonaldictionary.binding.LearnCardBinding;
import com.obdedor.wordlypersonaldictionary.binding.LearnSessionLoadingBinding;
import com.obdedor.wordlypersonaldictionary.binding.LoadingButtonBinding;
import com.obdedor.wordlypersonaldictionary.binding.NavigationBindingImpl;
import com.obdedor.wordlypersonaldictionary.binding.PhotoViewBinding;
import com.obdedor.wordlypersonaldictionary.binding.PracticeSelectionFragmentBindingImpl;
import com.obdedor.wordlypersonaldictionary.binding.PremiumFeatureDescriptionBinding;
import com.obdedor.wordlypersonaldictionary.binding.PremiumFeatureDescriptionBindingImpl;
import com.obdedor.wordlypersonaldictionary.binding.PremiumRequiredDialogBindingImpl;
import com.obdedor.wordlypersonaldictionary.binding.ProgressIndicatorBindingImpl;
import com.obdedor.wordlypersonaldictionary.binding.RowAdvancedSearchQueryBindingImpl;
import com.obdedor.wordlypersonaldictionary.binding.RowAdvancedSearchResultDefinitionBinding;
import com.obdedor.wordlypersonaldictionary.binding.RowCategoryBindingImpl;
import com.obdedor.wordlypersonaldictionary.binding.RowCategorySelectBindingImpl;
import com.obdedor.wordlypersonaldictionary.binding.RowDailyWordDefinitionBindingImpl;
import com.obdedor.wordlypersonaldictionary.binding.RowSpellingTestPracticeItemCompleteBinding2;
import com.obdedor.wordlypersonaldictionary.binding.RowWordPracticeItemBinding;
import com.obdedor.wordlypersonaldictionary.binding.SearchOptionsBinding;
import com.obdedor.wordlypersonaldictionary.binding.SortOptionsBinding2;
import com.obdedor.wordlypersonaldictionary.binding.SortOptionsBindingImpl;
import com.obdedor.wordlypersonaldictionary.binding.StartButtonBinding;
import com.obdedor.wordlypersonaldictionary.binding.TermImagesFragmentBinding2;
import com.obdedor.wordlypersonaldictionary.binding.TermImagesFullScreenBinding;
import com.obdedor.wordlypersonaldictionary.binding.TermListBindingImpl;
import com.obdedor.wordlypersonaldictionary.binding.TermOptionsBinding;
import com.obdedor.wordlypersonaldictionary.binding.UserProfileBinding;
import com.obdedor.wordlypersonaldictionary.binding.WordCardItemBinding;
import com.obdedor.wordlypersonaldictionary.binding.WordDefinitionBinding;
import com.obdedor.wordlypersonaldictionary.binding.WordEntryFormBindingImpl;
import com.obdedor.wordlypersonaldictionary.binding.WordItemBinding;








import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, so every instance shares the same static tables, and creating one costs
 * only the object itself. The tables are written only inside the static initializer blocks and
 * only read afterwards, so each lookup gives the same answer on every call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout IDs start at 1 because SparseIntArray.get returns 0 for a key it doesn't hold,
   * and getDataBinder treats 0 as "not one of these layouts"; a constant of 0 would make its
   * layout unreachable. Each value must also be distinct, because the switch uses these constants
   * as case labels and Java rejects duplicate labels.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYADVANCEDSEARCHRESULTS = 2;

  private static final int LAYOUT_ACTIVITYCONVERTDATABASE = 3;

  private static final int LAYOUT_ACTIVITYLEARN = 4;

  private static final int LAYOUT_ACTIVITYMODIFYTERM = 5;

  private static final int LAYOUT_ADVANCEDSEARCHOPTIONSBOTTOMSHEET = 6;

  private static final int LAYOUT_ADVANCEDSEARCHSORTOPTIONSBOTTOMSHEET = 7;

  private static final int LAYOUT_CHECKABLEITEM = 8;

  private static final int LAYOUT_CONTENTACCOUNTACTIVITY = 9;

  private static final int LAYOUT_CONTENTADVANCEDSEARCHRESULTS = 10;

  private static final int LAYOUT_CONTENTLEARN = 11;

  private static final int LAYOUT_CONTENTMODIFYTERM = 12;

  private static final int LAYOUT_FLASHCARD = 13;

  private static final int LAYOUT_FRAGMENTADVANCEDSEARCH = 14;

  private static final int LAYOUT_FRAGMENTCATEGORYSELECTIONDIALOGITEM = 15;

  private static final int LAYOUT_FRAGMENTLEARNOPTIONS = 16;

  private static final int LAYOUT_FRAGMENTLEARNSESSION = 17;

  private static final int LAYOUT_FRAGMENTLEARNSESSIONCOMPLETE = 18;

  private static final int LAYOUT_FRAGMENTMODIFYCATEGORY = 19;

  private static final int LAYOUT_FRAGMENTMODIFYDEFINITION = 20;

  private static final int LAYOUT_FRAGMENTTERMCATEGORYLIST = 21;

  private static final int LAYOUT_FRAGMENTTERMLIST = 22;

  private static final int LAYOUT_LISTEMPTYLAYOUT = 23;

  private static final int LAYOUT_PROGRESSTEXTLAYOUT = 24;

  private static final int LAYOUT_ROWADVANCEDSEARCHDEFINITIONSELECTION = 25;

  private static final int LAYOUT_ROWADVANCEDSEARCHQUERY = 26;

  private static final int LAYOUT_ROWADVANCEDSEARCHRESULT = 27;

  private static final int LAYOUT_ROWADVANCEDSEARCHRESULTDEFINITION = 28;

  private static final int LAYOUT_ROWCATEGORY = 29;

  private static final int LAYOUT_ROWCATEGORYSELECT = 30;

  private static final int LAYOUT_ROWDEFINITION = 31;

  private static final int LAYOUT_ROWPRACTICETERM = 32;

  private static final int LAYOUT_ROWTERM = 33;

  private static final int LAYOUT_SORTBUTTON = 34;

  private static final int LAYOUT_SORTTERMSBOTTOMSHEET = 35;

  private static final int LAYOUT_USERPROFILE = 36;

  /**
   * Values from 37 upward don't follow the name order of 1 to 36, and nothing depends on that
   * order. The table keys on the resource ID and the switch matches values exactly, so a new
   * layout can take any unused positive number, such as 55.
   */
  private static final int LAYOUT_FRAGMENTPREMIUMFEATUREDESCRIPTION = 37;

  private static final int LAYOUT_FRAGMENTUPGRADES = 38;

  private static final int LAYOUT_PREMIUMFEATUREDESCRIPTION = 39;

  private static final int LAYOUT_MODIFYTERMACTIONSBOTTOMSHEET = 40;

  private static final int LAYOUT_FRAGMENTFILEEXPORT = 41;

  private static final int LAYOUT_FRAGMENTPREMIUMREQUIREDDIALOG = 42;

  private static final int LAYOUT_FRAGMENTSPELLINGTESTLEARNOPTIONS = 43;

  private static final int LAYOUT_FRAGMENTSPELLINGTESTSESSION = 44;

  private static final int LAYOUT_PRACTICESELECTIONFRAGMENT = 45;

  private static final int LAYOUT_ROWPRACTICESELECTIONITEM = 46;

  private static final int LAYOUT_ROWSPELLINGTESTPRACTICEITEMCOMPLETE = 47;

  private static final int LAYOUT_SPELLINGTESTCOMPLETEFRAGMENT = 48;

  private static final int LAYOUT_CARDDAILYWORD = 49;

  private static final int LAYOUT_DAILYWORDFRAGMENT = 50;

  private static final int LAYOUT_ROWDAILYWORDDEFINITION = 51;

  private static final int LAYOUT_ACTIVITYTERMIMAGESFULLSCREEN = 52;

  private static final int LAYOUT_TERMIMAGEITEM = 53;

  private static final int LAYOUT_TERMIMAGESFRAGMENT = 54;

  /**
   * Keyed by an R.layout resource ID, valued by one of the LAYOUT_ constants. SparseIntArray
   * stores both as plain ints with no boxing. The 35 is only a starting capacity, and the array
   * grows as the static block adds its 51 entries. A resource ID absent from the table reads back
   * as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Runs once, when the class is initialized, before any method can read the table. Entries are
    // added in layout-name order, but SparseIntArray keeps its keys sorted itself, so put order
    // has no effect on lookups. A layout left out here makes getDataBinder return null for it,
    // even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advanced_search_results, LAYOUT_ACTIVITYADVANCEDSEARCHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_convert_database, LAYOUT_ACTIVITYCONVERTDATABASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learn, LAYOUT_ACTIVITYLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_term, LAYOUT_ACTIVITYMODIFYTERM);
    // Pairs activity_term_images_full_screen with constant 52, although the entry sits between
    // those valued 5 and 6. Only the pairing of resource ID and constant matters, and it must
    // match the constant used in that layout's switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_term_images_full_screen, LAYOUT_ACTIVITYTERMIMAGESFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advanced_search_options_bottom_sheet, LAYOUT_ADVANCEDSEARCHOPTIONSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advanced_search_sort_options_bottom_sheet, LAYOUT_ADVANCEDSEARCHSORTOPTIONSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_daily_word, LAYOUT_CARDDAILYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_account_activity, LAYOUT_CONTENTACCOUNTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_advanced_search_results, LAYOUT_CONTENTADVANCEDSEARCHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_learn, LAYOUT_CONTENTLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_modify_term, LAYOUT_CONTENTMODIFYTERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_word_fragment, LAYOUT_DAILYWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flashcard, LAYOUT_FLASHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advanced_search, LAYOUT_FRAGMENTADVANCEDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_export, LAYOUT_FRAGMENTFILEEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learn_options, LAYOUT_FRAGMENTLEARNOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learn_session, LAYOUT_FRAGMENTLEARNSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learn_session_complete, LAYOUT_FRAGMENTLEARNSESSIONCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_category, LAYOUT_FRAGMENTMODIFYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_definition, LAYOUT_FRAGMENTMODIFYDEFINITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_feature_description, LAYOUT_FRAGMENTPREMIUMFEATUREDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_required_dialog, LAYOUT_FRAGMENTPREMIUMREQUIREDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spelling_test_learn_options, LAYOUT_FRAGMENTSPELLINGTESTLEARNOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spelling_test_session, LAYOUT_FRAGMENTSPELLINGTESTSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_term_category_list, LAYOUT_FRAGMENTTERMCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_term_list, LAYOUT_FRAGMENTTERMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upgrades, LAYOUT_FRAGMENTUPGRADES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_empty_layout, LAYOUT_LISTEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modify_term_actions_bottom_sheet, LAYOUT_MODIFYTERMACTIONSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.practice_selection_fragment, LAYOUT_PRACTICESELECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_feature_description, LAYOUT_PREMIUMFEATUREDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_text_layout, LAYOUT_PROGRESSTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_advanced_search_definition_selection, LAYOUT_ROWADVANCEDSEARCHDEFINITIONSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_advanced_search_query, LAYOUT_ROWADVANCEDSEARCHQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_advanced_search_result, LAYOUT_ROWADVANCEDSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_advanced_search_result_definition, LAYOUT_ROWADVANCEDSEARCHRESULTDEFINITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_category, LAYOUT_ROWCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_category_select, LAYOUT_ROWCATEGORYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_daily_word_definition, LAYOUT_ROWDAILYWORDDEFINITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_definition, LAYOUT_ROWDEFINITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_practice_selection_item, LAYOUT_ROWPRACTICESELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_practice_term, LAYOUT_ROWPRACTICETERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_spelling_test_practice_item_complete, LAYOUT_ROWSPELLINGTESTPRACTICEITEMCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_term, LAYOUT_ROWTERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sort_terms_bottom_sheet, LAYOUT_SORTTERMSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spelling_test_complete_fragment, LAYOUT_SPELLINGTESTCOMPLETEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.term_image_item, LAYOUT_TERMIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.term_images_fragment, LAYOUT_TERMIMAGESFRAGMENT);
    // The last pair, user_profile to 36. Any new layout needs a put here, a switch case in
    // getDataBinder and a key in InnerLayoutIdLookup, all three together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile, LAYOUT_USERPROFILE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two adds below, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Both mappers are written with full package names because their simple class name,
    // DataBinderMapperImpl, is also this class's name; an import would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdedor.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the scattered resource ID into a small dense constant, which the switch then uses as
    // its case label; the resource IDs themselves never appear in the switch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the resource ID wasn't in the table, so the method goes straight to returning
    // null. This lets the caller ask about any layout, including those of other modules, without
    // getting an exception.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these, so views of unrelated
      // layouts never need a tag.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error, not a miss. An unchecked
      // RuntimeException is thrown instead of returning null, so the caller can't mistake it for a
      // layout that belongs elsewhere.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are 51 cases for the 51 table values, one each, so for a known layout exactly one
      // case runs. Each case either returns a new binding or throws, and none falls through to the
      // next. The cases are ordered by layout name, not by constant value.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNT: {
          // The literal is on the left of equals, so a tag of any type is compared without a cast
          // and simply fails to match if it isn't this exact string. The comparison is
          // case-sensitive, and the string must equal the key that InnerLayoutIdLookup holds for
          // the same layout.
          if ("layout/activity_account_0".equals(tag)) {
            // Builds a new binding on every successful call; nothing is cached, so two calls with
            // the same view return two separate binding objects.
            return new AccountActivityBinding(component, view);
          }
          // The message names the layout and echoes the tag it got. For a tag of
          // "layout/activity_account_1" it reads "The tag for activity_account is invalid.
          // Received: layout/activity_account_1".
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVANCEDSEARCHRESULTS: {
          if ("layout/activity_advanced_search_results_0".equals(tag)) {
            return new ActivityAdvancedSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advanced_search_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERTDATABASE: {
          if ("layout/activity_convert_database_0".equals(tag)) {
            return new ConversionProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_convert_database is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEARN: {
          if ("layout/activity_learn_0".equals(tag)) {
            return new ActivityLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learn is invalid. Received: " + tag);
        }
        // Only this case decides which binding class a layout gets, and several class names differ
        // from their layout names, such as FragmentModifyTermBindingImpl for activity_modify_term.
        // When renaming a layout, change its table entry, its tag string here and its key in
        // InnerLayoutIdLookup together, or the tag check and getLayoutId will disagree.
        case  LAYOUT_ACTIVITYMODIFYTERM: {
          if ("layout/activity_modify_term_0".equals(tag)) {
            return new FragmentModifyTermBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_term is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMIMAGESFULLSCREEN: {
          if ("layout/activity_term_images_full_screen_0".equals(tag)) {
            return new FragmentTermImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_term_images_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ADVANCEDSEARCHOPTIONSBOTTOMSHEET: {
          if ("layout/advanced_search_options_bottom_sheet_0".equals(tag)) {
            return new SearchOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for advanced_search_options_bottom_sheet is invalid. Received: " + tag);
        }
        // The two sort layouts use different classes: advanced_search_sort_options_bottom_sheet
        // builds SortOptionsBinding2, while sort_terms_bottom_sheet builds SortOptionsBindingImpl.
        // Swapping them would give the caller a binding for the wrong view tree.
        case  LAYOUT_ADVANCEDSEARCHSORTOPTIONSBOTTOMSHEET: {
          if ("layout/advanced_search_sort_options_bottom_sheet_0".equals(tag)) {
            return new SortOptionsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for advanced_search_sort_options_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDDAILYWORD: {
          if ("layout/card_daily_word_0".equals(tag)) {
            return new CardDailyWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_daily_word is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTACCOUNTACTIVITY: {
          if ("layout/content_account_activity_0".equals(tag)) {
            return new AccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_account_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTADVANCEDSEARCHRESULTS: {
          if ("layout/content_advanced_search_results_0".equals(tag)) {
            return new NavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_advanced_search_results is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTLEARN: {
          if ("layout/content_learn_0".equals(tag)) {
            return new LearnSessionLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_learn is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMODIFYTERM: {
          if ("layout/content_modify_term_0".equals(tag)) {
            return new DefinitionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_modify_term is invalid. Received: " + tag);
        }
        case  LAYOUT_DAILYWORDFRAGMENT: {
          if ("layout/daily_word_fragment_0".equals(tag)) {
            return new DailyWordFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for daily_word_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FLASHCARD: {
          if ("layout/flashcard_0".equals(tag)) {
            return new FlipPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flashcard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADVANCEDSEARCH: {
          if ("layout/fragment_advanced_search_0".equals(tag)) {
            return new FragmentAdvancedSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_advanced_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILEEXPORT: {
          if ("layout/fragment_file_export_0".equals(tag)) {
            return new LoadingButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file_export is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARNOPTIONS: {
          if ("layout/fragment_learn_options_0".equals(tag)) {
            return new FilterOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learn_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARNSESSION: {
          if ("layout/fragment_learn_session_0".equals(tag)) {
            return new LearnCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learn_session is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARNSESSIONCOMPLETE: {
          if ("layout/fragment_learn_session_complete_0".equals(tag)) {
            return new FragmentLearnSessionCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learn_session_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODIFYCATEGORY: {
          if ("layout/fragment_modify_category_0".equals(tag)) {
            return new FragmentModifyCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modify_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODIFYDEFINITION: {
          if ("layout/fragment_modify_definition_0".equals(tag)) {
            return new WordEntryFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modify_definition is invalid. Received: " + tag);
        }
        // fragment_premium_feature_description (constant 37) builds
        // PremiumFeatureDescriptionBindingImpl, while premium_feature_description (constant 39)
        // builds PremiumFeatureDescriptionBinding. They are separate table entries with separate
        // constants, so each keeps its own class.
        case  LAYOUT_FRAGMENTPREMIUMFEATUREDESCRIPTION: {
          if ("layout/fragment_premium_feature_description_0".equals(tag)) {
            return new PremiumFeatureDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_premium_feature_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREMIUMREQUIREDDIALOG: {
          if ("layout/fragment_premium_required_dialog_0".equals(tag)) {
            return new PremiumRequiredDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_premium_required_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPELLINGTESTLEARNOPTIONS: {
          if ("layout/fragment_spelling_test_learn_options_0".equals(tag)) {
            return new TermOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spelling_test_learn_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPELLINGTESTSESSION: {
          if ("layout/fragment_spelling_test_session_0".equals(tag)) {
            return new FragmentSpellingTestSessionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spelling_test_session is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMCATEGORYLIST: {
          if ("layout/fragment_term_category_list_0".equals(tag)) {
            return new FragmentTermCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_term_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMLIST: {
          if ("layout/fragment_term_list_0".equals(tag)) {
            return new TermListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_term_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPGRADES: {
          if ("layout/fragment_upgrades_0".equals(tag)) {
            return new FragmentUpgradesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upgrades is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTEMPTYLAYOUT: {
          if ("layout/list_empty_layout_0".equals(tag)) {
            return new DescriptionTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODIFYTERMACTIONSBOTTOMSHEET: {
          if ("layout/modify_term_actions_bottom_sheet_0".equals(tag)) {
            return new AddDefinitionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for modify_term_actions_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_PRACTICESELECTIONFRAGMENT: {
          if ("layout/practice_selection_fragment_0".equals(tag)) {
            return new PracticeSelectionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for practice_selection_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PREMIUMFEATUREDESCRIPTION: {
          if ("layout/premium_feature_description_0".equals(tag)) {
            return new PremiumFeatureDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for premium_feature_description is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSTEXTLAYOUT: {
          if ("layout/progress_text_layout_0".equals(tag)) {
            return new ProgressIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_text_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWADVANCEDSEARCHDEFINITIONSELECTION: {
          if ("layout/row_advanced_search_definition_selection_0".equals(tag)) {
            return new CheckboxRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_advanced_search_definition_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWADVANCEDSEARCHQUERY: {
          if ("layout/row_advanced_search_query_0".equals(tag)) {
            return new RowAdvancedSearchQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_advanced_search_query is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWADVANCEDSEARCHRESULT: {
          if ("layout/row_advanced_search_result_0".equals(tag)) {
            return new WordDefinitionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_advanced_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWADVANCEDSEARCHRESULTDEFINITION: {
          if ("layout/row_advanced_search_result_definition_0".equals(tag)) {
            return new RowAdvancedSearchResultDefinitionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_advanced_search_result_definition is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCATEGORY: {
          if ("layout/row_category_0".equals(tag)) {
            return new RowCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCATEGORYSELECT: {
          if ("layout/row_category_select_0".equals(tag)) {
            return new RowCategorySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_category_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDAILYWORDDEFINITION: {
          if ("layout/row_daily_word_definition_0".equals(tag)) {
            return new RowDailyWordDefinitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_daily_word_definition is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDEFINITION: {
          if ("layout/row_definition_0".equals(tag)) {
            return new WordItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_definition is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPRACTICESELECTIONITEM: {
          if ("layout/row_practice_selection_item_0".equals(tag)) {
            return new StartButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_practice_selection_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPRACTICETERM: {
          if ("layout/row_practice_term_0".equals(tag)) {
            return new RowWordPracticeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_practice_term is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSPELLINGTESTPRACTICEITEMCOMPLETE: {
          if ("layout/row_spelling_test_practice_item_complete_0".equals(tag)) {
            return new RowSpellingTestPracticeItemCompleteBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for row_spelling_test_practice_item_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTERM: {
          if ("layout/row_term_0".equals(tag)) {
            return new WordCardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_term is invalid. Received: " + tag);
        }
        case  LAYOUT_SORTTERMSBOTTOMSHEET: {
          if ("layout/sort_terms_bottom_sheet_0".equals(tag)) {
            return new SortOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sort_terms_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_SPELLINGTESTCOMPLETEFRAGMENT: {
          if ("layout/spelling_test_complete_fragment_0".equals(tag)) {
            return new TermImagesFullScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for spelling_test_complete_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TERMIMAGEITEM: {
          if ("layout/term_image_item_0".equals(tag)) {
            return new PhotoViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for term_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TERMIMAGESFRAGMENT: {
          if ("layout/term_images_fragment_0".equals(tag)) {
            return new TermImagesFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for term_images_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPROFILE: {
          if ("layout/user_profile_0".equals(tag)) {
            return new UserProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_profile is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource ID is absent from the table, since every table value has a
    // case that returns or throws. A new table entry added without a matching case would also end
    // up here and return null silently, so the table and the switch must be edited together.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null test comes first, and || short-circuits, so views.length is never read on a null
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload: an unknown resource ID gives 0, and the tag
    // check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the tags of any other views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // Returning 0 before the map is touched keeps a null tag out of the map lookup. Android uses
      // 0 as its "no resource" value, so callers can read it as "not found".
      return 0;
    }
    // HashMap.get matches by String.equals, so the tag must match the key exactly, including case
    // and the "_0" ending.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test keeps auto-unboxing away from a missing key. Assigning a null Integer straight
    // to an int would throw NullPointerException, so an unknown tag returns 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested holder class is initialized only on its first use, so this map is built the first
   * time getLayoutId gets a non-null tag, not when the outer class loads. Its keys must match the
   * strings compared in getDataBinder, so a tag accepted there maps back to the same layout here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 35 is only a starting capacity; the map resizes while the static block adds its 51 entries,
     * and that block runs once.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Each key is "layout/" plus the layout file name plus "_0", and each value is that layout's
      // resource ID. For example, "layout/activity_account_0" maps to R.layout.activity_account,
      // the same pair that INTERNAL_LAYOUT_ID_LOOKUP and the activity_account case link from the
      // other side.
      sKeys.put("layout/activity_account_0", R.layout.activity_account);
      sKeys.put("layout/activity_advanced_search_results_0", R.layout.activity_advanced_search_results);
      sKeys.put("layout/activity_convert_database_0", R.layout.activity_convert_database);
      sKeys.put("layout/activity_learn_0", R.layout.activity_learn);
      sKeys.put("layout/activity_modify_term_0", R.layout.activity_modify_term);
      sKeys.put("layout/activity_term_images_full_screen_0", R.layout.activity_term_images_full_screen);
      sKeys.put("layout/advanced_search_options_bottom_sheet_0", R.layout.advanced_search_options_bottom_sheet);
      sKeys.put("layout/advanced_search_sort_options_bottom_sheet_0", R.layout.advanced_search_sort_options_bottom_sheet);
      sKeys.put("layout/card_daily_word_0", R.layout.card_daily_word);
      sKeys.put("layout/content_account_activity_0", R.layout.content_account_activity);
      sKeys.put("layout/content_advanced_search_results_0", R.layout.content_advanced_search_results);
      sKeys.put("layout/content_learn_0", R.layout.content_learn);
      sKeys.put("layout/content_modify_term_0", R.layout.content_modify_term);
      sKeys.put("layout/daily_word_fragment_0", R.layout.daily_word_fragment);
      sKeys.put("layout/flashcard_0", R.layout.flashcard);
      sKeys.put("layout/fragment_advanced_search_0", R.layout.fragment_advanced_search);
      sKeys.put("layout/fragment_file_export_0", R.layout.fragment_file_export);
      sKeys.put("layout/fragment_learn_options_0", R.layout.fragment_learn_options);
      sKeys.put("layout/fragment_learn_session_0", R.layout.fragment_learn_session);
      sKeys.put("layout/fragment_learn_session_complete_0", R.layout.fragment_learn_session_complete);
      sKeys.put("layout/fragment_modify_category_0", R.layout.fragment_modify_category);
      sKeys.put("layout/fragment_modify_definition_0", R.layout.fragment_modify_definition);
      sKeys.put("layout/fragment_premium_feature_description_0", R.layout.fragment_premium_feature_description);
      sKeys.put("layout/fragment_premium_required_dialog_0", R.layout.fragment_premium_required_dialog);
      sKeys.put("layout/fragment_spelling_test_learn_options_0", R.layout.fragment_spelling_test_learn_options);
      sKeys.put("layout/fragment_spelling_test_session_0", R.layout.fragment_spelling_test_session);
      sKeys.put("layout/fragment_term_category_list_0", R.layout.fragment_term_category_list);
      sKeys.put("layout/fragment_term_list_0", R.layout.fragment_term_list);
      sKeys.put("layout/fragment_upgrades_0", R.layout.fragment_upgrades);
      sKeys.put("layout/list_empty_layout_0", R.layout.list_empty_layout);
      sKeys.put("layout/modify_term_actions_bottom_sheet_0", R.layout.modify_term_actions_bottom_sheet);
      sKeys.put("layout/practice_selection_fragment_0", R.layout.practice_selection_fragment);
      sKeys.put("layout/premium_feature_description_0", R.layout.premium_feature_description);
      sKeys.put("layout/progress_text_layout_0", R.layout.progress_text_layout);
      sKeys.put("layout/row_advanced_search_definition_selection_0", R.layout.row_advanced_search_definition_selection);
      sKeys.put("layout/row_advanced_search_query_0", R.layout.row_advanced_search_query);
      sKeys.put("layout/row_advanced_search_result_0", R.layout.row_advanced_search_result);
      sKeys.put("layout/row_advanced_search_result_definition_0", R.layout.row_advanced_search_result_definition);
      sKeys.put("layout/row_category_0", R.layout.row_category);
      sKeys.put("layout/row_category_select_0", R.layout.row_category_select);
      sKeys.put("layout/row_daily_word_definition_0", R.layout.row_daily_word_definition);
      sKeys.put("layout/row_definition_0", R.layout.row_definition);
      sKeys.put("layout/row_practice_selection_item_0", R.layout.row_practice_selection_item);
      sKeys.put("layout/row_practice_term_0", R.layout.row_practice_term);
      sKeys.put("layout/row_spelling_test_practice_item_complete_0", R.layout.row_spelling_test_practice_item_complete);
      sKeys.put("layout/row_term_0", R.layout.row_term);
      sKeys.put("layout/sort_terms_bottom_sheet_0", R.layout.sort_terms_bottom_sheet);
      sKeys.put("layout/spelling_test_complete_fragment_0", R.layout.spelling_test_complete_fragment);
      sKeys.put("layout/term_image_item_0", R.layout.term_image_item);
      sKeys.put("layout/term_images_fragment_0", R.layout.term_images_fragment);
      // The last of 51 keys; the map covers the same layouts as INTERNAL_LAYOUT_ID_LOOKUP, in the
      // same order, with one key per layout.
      sKeys.put("layout/user_profile_0", R.layout.user_profile);
    }
  }

  /**
   * Maps numeric bindable-property IDs to their names for convertBrIdToString. Like
   * InnerLayoutIdLookup, it is built only when first used. Its keys run from 0 to 97 with no gaps,
   * 98 entries in all, and 51 is only the array's starting capacity.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(51);

    static {
      // Keys go up by one from here, so looking up n returns the nth name listed. Appending a name
      // would take key 98 and leave existing lookups unchanged. Calling put with a key already
      // present replaces the earlier name rather than adding a second one.
      sKeys.put(0, "_all");
      sKeys.put(1, "displayedInNotification");
      sKeys.put(2, "speechType");
      sKeys.put(3, "focused");
      sKeys.put(4, "term");
      sKeys.put(5, "definition");
      sKeys.put(6, "memorized");
      sKeys.put(7, "category");
      sKeys.put(8, "categoryName");
      sKeys.put(9, "primaryDefinition");
      sKeys.put(10, "resultCount");
      sKeys.put(11, "viewHolder");
      sKeys.put(12, "headerText");
      sKeys.put(13, "interactionListener");
      sKeys.put(14, "termCount");
      sKeys.put(15, "queryItemInteractionListener");
      sKeys.put(16, "canSort");
      sKeys.put(17, "showEmptyFilterText");
      sKeys.put(18, "isValidNotificationTerm");
      sKeys.put(19, "termModel");
      sKeys.put(20, "existingTermId");
      sKeys.put(21, "shouldDisplayLiveData");
      sKeys.put(22, "loadingResults");
      sKeys.put(23, "subscribed");
      sKeys.put(24, "actionListener");
      sKeys.put(25, "definitionModel");
      sKeys.put(26, "shouldDisplayBool");
      sKeys.put(27, "checked");
      sKeys.put(28, "model");
      sKeys.put(29, "rowInteractionListener");
      sKeys.put(30, "selected");
      sKeys.put(31, "order");
      sKeys.put(32, "infoText");
      sKeys.put(33, "displayText");
      sKeys.put(34, "parameterType");
      sKeys.put(35, "defListViewModel");
      sKeys.put(36, "searchItemModel");
      sKeys.put(37, "showEmptyListText");
      sKeys.put(38, "pagerInteractionListener");
      sKeys.put(39, "subText");
      sKeys.put(40, "userEntryExists");
      sKeys.put(41, "resultModel");
      sKeys.put(42, "errorText");
      sKeys.put(43, "hintText");
      sKeys.put(44, "viewModel");
      sKeys.put(45, "categoryModel");
      sKeys.put(46, "constraint");
      sKeys.put(47, "shouldDisplay");
      sKeys.put(48, "user");
      sKeys.put(49, "primary");
      sKeys.put(50, "emptyState");
      sKeys.put(51, "sortOrder");
      sKeys.put(52, "sessionState");
      sKeys.put(53, "termsViewModel");
      sKeys.put(54, "options");
      sKeys.put(55, "session");
      sKeys.put(56, "wordsModel");
      sKeys.put(57, "viewState");
      sKeys.put(58, "isBusy");
      sKeys.put(59, "loadingState");
      sKeys.put(60, "status");
      sKeys.put(61, "listener");
      sKeys.put(62, "item");
      sKeys.put(63, "selection");
      sKeys.put(64, "lifecycleOwner");
      sKeys.put(65, "enabled");
      sKeys.put(66, "showProgress");
      sKeys.put(67, "cardActions");
      sKeys.put(68, "header");
      // "subtext" here and "subText" at key 39 are different names, as are "hint" (84) and
      // "hintText" (43), and "shouldDisplay" (47) and "shouldDisplayBool" (26). Lookups return
      // names exactly as stored, case included, so any code comparing these names must match them
      // exactly.
      sKeys.put(69, "subtext");
      sKeys.put(70, "promptText");
      sKeys.put(71, "message");
      sKeys.put(72, "description");
      sKeys.put(73, "secondaryText");
      sKeys.put(74, "title");
      sKeys.put(75, "primaryText");
      sKeys.put(76, "modifyDefinition");
      sKeys.put(77, "settingsModel");
      sKeys.put(78, "dailyWord");
      sKeys.put(79, "categoryRowItem");
      sKeys.put(80, "sortOptionsListener");
      sKeys.put(81, "preferences");
      sKeys.put(82, "value");
      sKeys.put(83, "label");
      sKeys.put(84, "hint");
      sKeys.put(85, "position");
      sKeys.put(86, "data");
      sKeys.put(87, "flagged");
      sKeys.put(88, "sessionViewModel");
      sKeys.put(89, "attemptsRemaining");
      sKeys.put(90, "attemptsUsed");
      sKeys.put(91, "score");
      sKeys.put(92, "showAnswer");
      sKeys.put(93, "showDefinition");
      sKeys.put(94, "showHint");
      sKeys.put(95, "showNext");
      sKeys.put(96, "showRetry");
      sKeys.put(97, "showTerm");
    }
  }
}
