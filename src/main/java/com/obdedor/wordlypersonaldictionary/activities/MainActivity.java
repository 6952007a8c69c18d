package com.obdedor.wordlypersonaldictionary.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.obdedor.wordlypersonaldictionary.R;
import com.obdedor.wordlypersonaldictionary.ShareUtils;
import com.obdedor.wordlypersonaldictionary.binding.UserProfileBinding;

/**
 * The launcher: a toolbar, a drawer whose items are the top-level destinations of the navigation
 * graph, the graph's host (the term list first) and the banner container.
 */
public class MainActivity extends AdSupportActivity {

    private AppBarConfiguration appBarConfiguration;

    private NavController navController;

    private UserProfileBinding userProfileBinding;

    @Override
    protected String getAdUnitId() {
        return getString(R.string.banner_ad_unit_id_main);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareUtils.setDefaultPreferences(this);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);

        NavHostFragment navHostFragment =
                (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHostFragment.getNavController();

        // Every item of the drawer is a top-level destination: the toolbar shows the drawer
        // button on each of them.
        appBarConfiguration = new AppBarConfiguration.Builder(navigationView.getMenu())
                .setOpenableLayout(drawerLayout)
                .build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);

        userProfileBinding = DataBindingUtil.bind(navigationView.getHeaderView(0));

        setupAds();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp();
    }
}
