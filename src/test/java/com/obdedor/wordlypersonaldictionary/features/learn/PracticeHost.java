package com.obdedor.wordlypersonaldictionary.features.learn;

import android.content.ComponentName;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.obdedor.wordlypersonaldictionary.R;

/**
 * Test host until MainActivity's graph carries the practice destinations: a NavHostFragment whose
 * graph starts at the given fragment and holds the destination ids the practice screens navigate to.
 */
public class PracticeHost extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme_Light);
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.container);
        setContentView(frame);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new NavHostFragment(), "nav")
                    .setPrimaryNavigationFragment(null)
                    .commitNow();
        }
    }

    /** The fragment the graph shows now. */
    public Fragment current() {
        return getSupportFragmentManager().findFragmentByTag("nav").getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Sets the graph: start = startFragment, plus the practice flow's destinations. */
    public NavController start(Class<? extends Fragment> startFragment, Class<? extends Fragment> optionsFragment) {
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentByTag("nav");
        NavController controller = host.getNavController();
        NavigatorProvider provider = controller.getNavigatorProvider();
        NavGraph graph = new NavGraph(provider.getNavigator(NavGraphNavigator.class));

        FragmentNavigator fragments = provider.getNavigator(FragmentNavigator.class);
        FragmentNavigator.Destination first = fragments.createDestination();
        first.setId(ViewCompat.generateViewId());
        first.setClassName(startFragment.getName());
        graph.addDestination(first);

        FragmentNavigator.Destination options = fragments.createDestination();
        options.setId(R.id.flashcards_options_dest);
        options.setClassName(optionsFragment.getName());
        graph.addDestination(options);

        ActivityNavigator activities = provider.getNavigator(ActivityNavigator.class);
        ActivityNavigator.Destination learn = activities.createDestination();
        learn.setId(R.id.flashcards_activity_dest);
        learn.setComponentName(new ComponentName(this,
                "com.obdedor.wordlypersonaldictionary.features.learn.flashcards.ui.LearnActivity"));
        graph.addDestination(learn);

        ActivityNavigator.Destination spelling = activities.createDestination();
        spelling.setId(R.id.spelling_test_activity_dest);
        spelling.setComponentName(new ComponentName(this,
                "com.obdedor.wordlypersonaldictionary.features.learn.spellingtest.ui.SpellingTestActivity"));
        graph.addDestination(spelling);

        graph.setStartDestination(first.getId());
        controller.setGraph(graph);
        return controller;
    }
}
