/*
 * Helpers shared by the Robolectric UI tests. Work in the app runs on real threads and delivers
 * results on the main looper, so waitFor and await alternate idling that looper with short sleeps
 * until a condition holds. The save and load helpers start a repository call and then block
 * through waitFor. launch, open, shown and started drive activities and the navigation host, while
 * findOfType, findText and layout locate views. resetData clears the repositories and the database
 * between tests.
 */
package com.obdedor.wordlypersonaldictionary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.navigation.NavigationView;
import com.obdedor.core.entity.FlaggedEntity;
import com.obdedor.core.entity.LabeledEntity;
import com.obdedor.wordlypersonaldictionary.activities.MainActivity;
import com.obdedor.wordlypersonaldictionary.repository.CategoryRepository;
import com.obdedor.wordlypersonaldictionary.repository.TermRepository2;
import com.obdedor.wordlypersonaldictionary.task.result.TaskResult;
import com.obdedor.wordlypersonaldictionary.task.result.list.InsertTermsTask;
import com.obdedor.wordlypersonaldictionary.task.result.list.LoadTermTask;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Shared steps of the UI tests: starting the launcher, waiting for background work, finding views, saving data. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the launcher from its intent, as the system does. */
    public static ActivityController<MainActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        // A new process has no view model factory yet; lifecycle's static one would keep an earlier test's application.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(context, MainActivity.class.getName());
        // setup runs the activity through create, start, resume and visible, so its views exist
        // when the controller is returned.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    /** Opens a destination through its drawer item, as a tap on it does, and returns the fragment shown. */
    public static <T extends Fragment> T open(MainActivity activity, int destination) {
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // Runs the menu item's action as a selection would; the idle below lets the navigation
        // transaction commit before the shown fragment is read.
        drawer.getMenu().performIdentifierAction(destination, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return shown(activity);
    }

    /** The fragment the launcher's navigation host shows now. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(MainActivity activity) {
        // The navigation host's child fragment manager holds the current destination as its
        // primary navigation fragment. The cast to T is unchecked, so a wrong type only fails at
        // the caller.
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Builds the activity that {@code from} started last, on the intent as the system delivers it (parceled). */
    public static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Writing the intent to a parcel and reading it back puts the extras through the same
        // marshalling as a real start, so a value that cannot be parceled fails here instead of
        // passing silently.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Parceled extras are unmarshalled lazily, and this class loader lets them find the app's
        // classes.
        delivered.setExtrasClassLoader(type.getClassLoader());
        return Robolectric.buildActivity(type, delivered).setup().get();
    }

    /** Background work runs on real threads and reports on the main looper: idle it until done. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is ten seconds from the first check. The condition is evaluated before the
        // deadline is tested, so a condition that is already true returns at once without idling.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in time");
            // Idling first runs results already posted to the main looper; the sleep then gives
            // the background threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a repository callback's result, as {@link #waitFor} does. */
    public static <T> T await(AtomicReference<T> result) {
        // A callback that delivers null looks the same as no callback, so it waits until the
        // deadline error.
        waitFor(() -> result.get() != null);
        return result.get();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root (depth first) of the given type, or null. */
    public static <T extends View> T findOfType(View view, Class<T> type) {
        // The view itself is tested before its children, so a root of the given type is returned
        // at once.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findOfType(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view under root (depth first) that is a TextView showing exactly text, or null. */
    public static TextView findText(View root, String text) {
        // contentEquals compares the whole text character by character, case included, so a
        // partial or differently cased text does not match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays out a view at phone size, so that ids create their rows. */
    public static void layout(View view) {
        // Exact specs of 1080 by 1920 pixels force a size even on a detached view. The layout pass
        // is what makes a RecyclerView or ListView create its visible rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Drops the repositories' caches and the database, so that the next test starts empty. */
    public static void resetData(Context context) {
        // The order is the repository caches first, then the database instance, then its file,
        // named dictionary-database.
        TermRepository2.getInstance(context).release();
        com.obdedor.wordlypersonaldictionary.repository.TermRepository.getInstance(context).release();
        com.obdedor.wordlypersonaldictionary.repository.CategoryRepository.getInstance(context).release();
        com.obdedor.core.AppDatabase.getInstance(context).destroyInstance();
        context.deleteDatabase("dictionary-database");
    }

    /** Saves a term through the app's repository, as the editor does, and returns it with its uid. */
    public static FlaggedEntity saveTerm(Context context, String text, String category) {
        TermRepository2 repository = TermRepository2.getInstance(context);
        FlaggedEntity term = repository.getTerm();
        term.setTerm(text);
        term.setCategory(category);
        AtomicReference<InsertTermsTask.InsertTermsResult> saved = new AtomicReference<>();
        // The callback is the setter of saved, so the waitFor below ends once the repository has
        // delivered any result.
        repository.insertTermAsync(term, saved::set);
        waitFor(() -> saved.get() != null);
        if (!saved.get().isSuccess()) throw new AssertionError("term not saved: " + text);
        // One term was inserted, so its new uid is the first id returned; the uid is set on the
        // object that is returned.
        term.setUid(saved.get().ids[0]);
        return term;
    }

    /** Adds a primary definition to a saved term through the definitions repository, as the editor does. */
    public static void addDefinition(Context context, Object termUid, String speechType, String text) {
        com.obdedor.wordlypersonaldictionary.repository.TermRepository definitions =
                com.obdedor.wordlypersonaldictionary.repository.TermRepository.getInstance(context);
        com.obdedor.core.entity.BaseEntity definition = definitions.getTerm();
        definition.setName(speechType);
        definition.setDescription(text);
        // Each call adds an enabled definition with the term's uid as its sort order. When a term
        // gets two, the editor tests find the later call's definition as the primary.
        definition.setEnabled(true);
        definition.setSortOrder(termUid);
        AtomicReference<com.obdedor.wordlypersonaldictionary.task.result.TaskResult> added = new AtomicReference<>();
        definitions.insertDefinitions(added::set, definition);
        waitFor(() -> added.get() != null);
        if (!added.get().isSuccess()) throw new AssertionError("definition not saved: " + text);
    }

    /** Creates a category through the app's repository, as the category dialog does. */
    public static void createCategory(Context context, String label) {
        LabeledEntity category = CategoryRepository.getInstance(context).getCategory();
        category.setLabel(label);
        AtomicReference<TaskResult> created = new AtomicReference<>();
        CategoryRepository.getInstance(context).insertCategory(category, created::set);
        waitFor(() -> created.get() != null);
        if (!created.get().isSuccess()) throw new AssertionError("category not saved: " + label);
    }

    /** A stored term, loaded through the app's repository (null when there is none). */
    public static FlaggedEntity loadTerm(Context context, Object uid) {
        AtomicReference<LoadTermTask.LoadTermResult> loaded = new AtomicReference<>();
        TermRepository2.getInstance(context).loadTermAsync(uid, loaded::set);
        waitFor(() -> loaded.get() != null);
        // item is null when no term has this uid.
        return loaded.get().item;
    }
}
