/*
 * Settings screen driven by a navigation controller. onCreate binds an ActionBarUpdater to
 * destination changes, and onSupportNavigateUp handles Up. With more than one destination on the
 * back stack, Up pops it. With exactly one, Up rebuilds a task stack instead. For an ordinary
 * launch the stack ends at the nearest suitable parent graph. For a launch carrying deep-link ids,
 * it is rebuilt from those ids minus the last. Whenever nothing handles the Up press, the activity
 * finishes, and the method reports true.
 */
package com.bravitec.flashlight;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import ui.BaseActivity;

import com.google.ads.mediation.d_2;

import app.torch.NavControllerProvider;

import deeplink.DeepLinkRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

import links.DeepLinkBuilder;

import navgraph.GraphUtils;

import navigation.BackStackEntry;
import navigation.DeepLinkDestination;
import navigation.DeepLinkMatch;
import navigation.Destination;
import navigation.Graph;
import navigation.NavigationController;

import navui.ActionBarUpdater;

import compat.BundleUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class SettingsV2Activity extends BaseActivity {

    /**
     * Resolved on the first getValue() call, which happens in onCreate after setContentView, not
     * during construction.
     */
    public final Lazy lazyNavController;
    public final Lazy lazyUpNavigator;
    public static final int DEFAULT_VALUE = 0;
    public d_2 appBarConfiguration;

    /**
     * The lazies are created here, but their providers run only when a value is first requested.
     */
    public SettingsV2Activity() {
        NavControllerProvider navControllerProvider = new NavControllerProvider(this, DEFAULT_VALUE);
        this.lazyUpNavigator = LazyKt.lazy(navControllerProvider);
        NavControllerProvider navControllerProvider2 = new NavControllerProvider(this, 1);
        this.lazyNavController = LazyKt.lazy(navControllerProvider2);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        // The set handed to d_2 is a new mutable HashSet filled from an empty set, so it starts
        // empty.
        Set emptySet = SetsKt.emptySet();
        Set topLevelIds = new HashSet();
        topLevelIds.addAll(emptySet);
        this.appBarConfiguration = new d_2(topLevelIds);
        NavigationController navController = (NavigationController) this.lazyNavController.getValue();
        d_2 configuration = this.appBarConfiguration;

        ActionBarUpdater actionBarUpdater = new ActionBarUpdater(this, configuration);
        // Adding to the list directly does not notify the updater, so the current top entry is
        // replayed by hand below. With an empty back stack, nothing is replayed.
        navController.destinationListeners.add(actionBarUpdater);

        ArrayDeque backStack = navController.backStack;
        if (!backStack.isEmpty()) {
            BackStackEntry entry = (BackStackEntry) backStack.last();
            actionBarUpdater.onDestinationChanged(navController, entry.destination, entry.arguments);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        boolean handled;
        NavigationController navController = (NavigationController) this.lazyNavController.getValue();
        // With exactly one destination there is nothing left to pop inside this controller, so Up
        // has to leave through a rebuilt task.
        if (navController.destinationCountOnBackStack() == 1) {
            Activity activity = navController.activity;
            BaseBundle launchExtras = null;
            if (activity != null) {
                Intent launchIntent = activity.getIntent();
                if (launchIntent != null) {
                    launchExtras = launchIntent.getExtras();
                }
            }
            // No deep-link id array in the launch extras: look for a parent graph to navigate to.
            if ((launchExtras == null ? null : launchExtras.getIntArray("android-support-nav:controller:deepLinkIds")) == null) {
                Destination current = navController.currentDestination();
                int childId = current.id;
                Graph parent = current.parent;
                // Walk up to the first graph whose start destination is not the current child.
                while (true) {
                    if (parent == null) {
                        handled = false;
                        break;
                    }
                    if (parent.startDestinationId != childId) {
                        Bundle bundle = new Bundle();
                        // The launching intent is forwarded only when it carries data. It is
                        // stored under the deep-link intent key, and if the graph matches it, the
                        // matched arguments with their defaults are merged in.
                        if (activity != null && activity.getIntent() != null && activity.getIntent().getData() != null) {
                            bundle.putParcelable("android-support-nav:controller:deepLinkIntent", activity.getIntent());
                            Graph graph = navController.graph;
                            Intent activityIntent = activity.getIntent();
                            DeepLinkMatch match = graph.matchDeepLink(new DeepLinkRequest(activityIntent));
                            if (match != null) {
                                bundle.putAll(match.destination.addInDefaultArgs(match.matchingArgs));
                            }
                        }
                        DeepLinkBuilder builder = new DeepLinkBuilder(navController);
                        int parentId = parent.id;
                        ArrayList destinations = builder.destinations;
                        // Clearing first makes the new task end at the parent graph alone.
                        destinations.clear();
                        destinations.add(new DeepLinkDestination(parentId, null));
                        // The intent is refilled after each change to the destinations, and only
                        // when the builder has a graph.
                        if (builder.graph != null) {
                            builder.fillInIntent();
                        }
                        builder.intent.putExtra("android-support-nav:controller:deepLinkExtras", bundle);
                        // The rebuilt task is started first, and only then is the current activity
                        // finished.
                        builder.createTaskStack().startActivities();
                        if (activity != null) {
                            activity.finish();
                        }
                        handled = true;
                        break;
                    }
                    childId = parent.id;
                    parent = parent.parent;
                }
            } else {
                // Deep-link launch: handled stays false unless deepLinkHandled is set and the
                // rebuild below actually runs.
                handled = false;
                if (navController.deepLinkHandled) {
                    Intent launchIntent = activity.getIntent();
                    Bundle extras = launchIntent.getExtras();
                    int[] deepLinkIds = extras.getIntArray("android-support-nav:controller:deepLinkIds");
                    ArrayList destinationIds = new ArrayList(deepLinkIds.length);
                    for (int id : deepLinkIds) {
                        destinationIds.add(Integer.valueOf(id));
                    }
                    ArrayList<Bundle> deepLinkArgs = extras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                    // An empty id array throws NoSuchElementException instead of returning false.
                    if (destinationIds.isEmpty()) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    // The last id is removed and kept as destinationId. For example, ids [1, 4, 9]
                    // give destinationId 9 and leave [1, 4].
                    int destinationId = ((Number) destinationIds.remove(CollectionsKt.getLastIndex(destinationIds))).intValue();
                    if (deepLinkArgs != null) {
                        if (deepLinkArgs.isEmpty()) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        // Drops the last argument bundle too, so each remaining bundle stays at
                        // the same index as its id.
                        deepLinkArgs.remove(CollectionsKt.getLastIndex(deepLinkArgs));
                    }
                    // With only one id there is nothing to rebuild, so handled stays false and the
                    // activity finishes below.
                    if (!destinationIds.isEmpty()) {
                        Destination target = NavigationController.findDestination(navController.requireGraph(), destinationId);
                        // A graph target is replaced by its start destination so its id can be
                        // compared with the current destination.
                        if (target instanceof Graph) {
                            destinationId = GraphUtils.findStartDestination((Graph) target).id;
                        }
                        Destination current = navController.currentDestination();
                        // The stack is rebuilt only while the controller is still on that
                        // destination. Otherwise handled stays false.
                        if (current != null && destinationId == current.id) {
                            DeepLinkBuilder builder = new DeepLinkBuilder(navController);
                            // The launching intent goes in first, and any saved deep-link extras
                            // are merged over it, so a saved entry with the same key wins.
                            Bundle deepLinkExtras = BundleUtils.bundleOf(new Pair("android-support-nav:controller:deepLinkIntent", launchIntent));
                            Bundle savedExtras = extras.getBundle("android-support-nav:controller:deepLinkExtras");
                            if (savedExtras != null) {
                                deepLinkExtras.putAll(savedExtras);
                            }
                            builder.intent.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras);
                            Iterator it = destinationIds.iterator();
                            int index = 0;
                            while (it.hasNext()) {
                                Object next = it.next();
                                int nextIndex = index + 1;
                                // index is an int counter and can only go negative after
                                // overflowing.
                                if (index < 0) {
                                    throw new ArithmeticException("Index overflow has happened.");
                                }
                                int nextId = ((Number) next).intValue();
                                // Arguments are read at the same index as their id; without an
                                // args list, every destination gets null.
                                Bundle args = deepLinkArgs != null ? deepLinkArgs.get(index) : null;
                                builder.destinations.add(new DeepLinkDestination(nextId, args));
                                if (builder.graph != null) {
                                    builder.fillInIntent();
                                }
                                index = nextIndex;
                            }
                            builder.createTaskStack().startActivities();
                            activity.finish();
                            handled = true;
                        }
                    }
                }
            }
        } else {
            // Also reached with zero destinations. A false result from the pop means nothing was
            // popped, and the activity finishes below.
            handled = navController.popBackStack();
        }
        if (!handled) {
            finish();
        }
        // Returns true even when Up was handled only by finishing the activity.
        return true;
    }
}
