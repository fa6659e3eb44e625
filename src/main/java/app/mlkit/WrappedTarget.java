/*
 * Adapts one stored target object to many callback interfaces. Each forwarding method casts target
 * to the type it needs and delegates to it, so on a given instance only the methods matching the
 * target's real type can be called; the others throw ClassCastException. The int constructor picks
 * the target from the component registry or creates an empty collection. The object constructor
 * stores what it is given, and the no-argument constructor leaves target null until the public
 * field is assigned.
 */
package app.mlkit;

import android.content.ClipDescription;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.behavior.SwipeDismissBehavior;

import builder.ConfigBuilder;

import callbacks.TaskCompletionListener;

import clocks.Clock;

import compat.CommittedContent;
import compat.ActionMenuPresenter;

import components.Source;
import components.ValueSource;

import concurrent.FutureResult;
import concurrent.ResultListener;

import connection.ConnectionCallback;
import connection.EventSink;

import content.SwipeDismissHandler;

import crypto.KeyAccessor;
import crypto.KeyManager;

import emoji.NamedThreadFactory;
import emoji.ProgressCallback;

import events.EventHandler;

import fragment.BaseFragment;
import fragment.FragmentHost;
import fragment.FragmentManagerImpl;
import fragment.IntentSenderRequest;

import futures.FutureChainNode;
import futures.TaskCallback;

import androidx.emoji2.text.EmojiCompat.InitCallback;

import json.JsonSerializer;
import json.SerializerConfig;

import keys.Identifier;
import keys.ValueHolder;

import lifecycle.LifecycleCallback;

import logging.TaggedLogger;

import androidx.appcompat.view.menu.MenuBuilder;
import menu.MenuCallback;
import menu.MenuListener;
import androidx.appcompat.view.menu.SubMenuBuilder;

import node.NodeInfo;

import persistence.EventStore;
import persistence.JobListener;

import com.google.android.gms.common.internal.Preconditions;

import providers.Provider;

import registry.ComponentFactory;
import registry.ComponentRegistry;
import registry.ServiceProvider;

import androidx.activity.result.ActivityResult;
import result.ExecutorCallback;

import scheduling.Flag;
import scheduling.PriorityConfig;
import scheduling.SchedulerConfig;

import status.ErrorEvent;

import app.fragments.FragmentStore;

import delivery.EncodingKind;
import transport.Priority;

import androidx.core.view.ViewCompat;

import work.BackStackEntry;
import work.BackStackTracker;
import work.EmojiInitTask;

import java.io.IOException;
import java.io.Writer;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.NoSuchPaddingException;

/**
 * Wraps a single target object and forwards callbacks to it; which callbacks
 * apply depends on the type of the wrapped target.
 */
public final class WrappedTarget
        implements CommittedContent, MenuCallback, MenuListener,
        TaskCallback, ResultListener, EventHandler,
        SwipeDismissHandler, ProgressCallback, ExecutorCallback,
        TaskCompletionListener, JobListener, ConnectionCallback,
        LifecycleCallback, KeyAccessor, ValueSource, ValueHolder {
    public Object target;

    /**
     * Asks the host's fragment manager to execute its pending operations; target must be a
     * FragmentHost.
     */
    public void release() {
        ((FragmentHost) target).fragmentManager.executePending();
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Closing a submenu also closes its root menu, passing false. After that, the presenter's
        // own callback is told, if one is set.
        if (menu instanceof SubMenuBuilder) {
            menu.getRootMenu().close(false);
        }
        MenuCallback cb = ((ActionMenuPresenter) target).callback;
        if (cb != null) {
            cb.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public void onVoidResult(Object value) {
        Void v = (Void) value;
    }

    @Override
    public boolean onPrepareMenu(MenuBuilder menu) {
        // The presenter's top-level menu is not a submenu, so it returns false without recording
        // anything. Any other menu must be a SubMenuBuilder: its item id is saved as openSubMenuId
        // before the callback decides the result, and with no callback the result is false.
        if (menu == ((ActionMenuPresenter) target).menu) {
            return false;
        }
        ((ActionMenuPresenter) target).openSubMenuId = ((SubMenuBuilder) menu).getItem().getItemId();
        MenuCallback cb = ((ActionMenuPresenter) target).callback;
        return cb != null && cb.onPrepareMenu(menu);
    }

    @Override
    public void fail(Object value) {
        Objects.requireNonNull(value);
        throw null;
    }

    @Override
    public void onConnectionResult(ErrorEvent event) {
        // A zero code goes on to request the remote service with a null first argument and the
        // client's scopes. Any other code is passed to the failure listener's target as an
        // EventSink, or dropped when no listener is set.
        if (event.code == 0) {
            ((connection.ServiceClient) target).getRemoteService(null, ((connection.ServiceClient) target).scopes);
            return;
        }
        WrappedTarget lis = ((connection.ServiceClient) target).failedListener;
        if (lis != null) {
            ((EventSink) lis.target).onEvent(event);
        }
    }

    @Override
    public void requestPermission() {
        ((InputContentInfo) target).requestPermission();
    }

    @Override
    public boolean onSwipeDismiss(View child) {
        // Views the behavior rejects are left alone and give false. Otherwise the result is
        // whether the accessibility dismiss action was handled.
        if (((SwipeDismissBehavior) target).canSwipeDismissView(child)) {
            // The behavior's own dismiss action moves the view out by its width and hides it.
            return ViewCompat.performAccessibilityAction(child, android.view.accessibility.AccessibilityNodeInfo.ACTION_DISMISS, null);
        }
        return false;
    }

    @Override
    public Object get() {
        // Builds a SchedulerConfig from the provider's clock and one PriorityConfig for each of
        // three priorities. Every maxDelay is 86400000 ms (24 hours), while the base delay falls
        // as priority rises.
        Clock clock = (Clock) ((Provider) target).get();
        // The TaggedLogger works as the builder: first ends up holding the clock, and second is
        // the map from Priority to config that the puts below fill.
        TaggedLogger builder = new TaggedLogger(4, (Object) null);

        // Every priority gets its own delay settings; VERY_LOW also gets flags.
        Priority defaultPriority = Priority.DEFAULT;
        ConfigBuilder defaultConfig = new ConfigBuilder(23);
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultConfig.flags = defaultFlags;
        // 30000 ms is 30 seconds for the default priority.
        defaultConfig.delay = 30000L;
        defaultConfig.maxDelay = 86400000L;
        PriorityConfig defaultValue = defaultConfig.build();
        ((Map) builder.second).put(defaultPriority, defaultValue);

        Priority highestPriority = Priority.HIGHEST;
        ConfigBuilder highestConfig = new ConfigBuilder(23);
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestConfig.flags = highestFlags;
        // 1000 ms, one second, is the shortest delay of the three.
        highestConfig.delay = 1000L;
        highestConfig.maxDelay = 86400000L;
        PriorityConfig highestValue = highestConfig.build();
        ((Map) builder.second).put(highestPriority, highestValue);

        Priority lowPriority = Priority.VERY_LOW;
        ConfigBuilder lowConfig = new ConfigBuilder(23);
        Set emptyFlags = Collections.emptySet();
        if (emptyFlags == null) {
            throw new NullPointerException("Null flags");
        }
        lowConfig.flags = emptyFlags;
        // Here the delay equals the cap, both 86400000 ms, so delay and maxDelay are both 24
        // hours.
        lowConfig.delay = 86400000L;
        lowConfig.maxDelay = 86400000L;
        Flag[] lowFlags = {Flag.NETWORK_UNMETERED, Flag.DEVICE_IDLE};
        Set lowFlagSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(lowFlags)));
        if (lowFlagSet == null) {
            throw new NullPointerException("Null flags");
        }
        // Replaces the empty set assigned above with an unmodifiable set holding the
        // unmetered-network and device-idle flags.
        lowConfig.flags = lowFlagSet;
        PriorityConfig lowValue = lowConfig.build();
        ((Map) builder.second).put(lowPriority, lowValue);

        builder.first = clock;
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Only the key count is checked, so every Priority value needs a put. With the three puts
        // above, this throws whenever Priority defines more than three values.
        if (((Map) builder.second).keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        Map configs = (Map) builder.second;
        // The builder gets a fresh map, so the returned config keeps the filled map and later use
        // of the builder cannot change it.
        builder.second = new HashMap<>();
        Clock configuredClock = (Clock) builder.first;
        return new SchedulerConfig(configuredClock, configs);
    }

    @Override
    public Object getContent() {
        return (InputContentInfo) target;
    }

    @Override
    public void initEmoji(InitCallback loadingInstance) {

        final NamedThreadFactory threadFactory
                = new NamedThreadFactory("EmojiCompatInitializer");
        // With a core size of 0, a maximum of 1 and an unbounded queue, tasks run one at a time on
        // at most one thread. That thread ends after 15 idle seconds.
        ThreadPoolExecutor executorService = new ThreadPoolExecutor(0, 1,
                15L, TimeUnit.SECONDS,
                new LinkedBlockingDeque(),
                threadFactory);
        executorService.allowCoreThreadTimeOut(true);
        // The task receives this wrapper, the loading callback and the executor that runs it.
        executorService.execute(new EmojiInitTask(this, loadingInstance, executorService, 8));
    }

    @Override
    public void onPanelClosed(MenuBuilder menu) {
        Toolbar tb = (Toolbar) target;
        // The toolbar's own menu callback prepares its menu providers and tells its listener.
        ((MenuBuilder) tb.getMenu()).changeMenuMode();
    }

    @Override
    public Uri getLinkUri() {
        return ((InputContentInfo) target).getLinkUri();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Routes the selected item back through the toolbar's menu by its id with flags 0. The
        // return value says whether an action ran.
        return ((Toolbar) target).getMenu().performIdentifierAction(item.getItemId(), 0);
    }

    @Override
    public void onReady() {

    }

    @Override
    public Object getKey(String alias) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Delegates to the key manager with a null second argument. Both checked crypto exceptions
        // pass straight to the caller.
        return ((KeyManager) target).create(alias, null);

    }

    @Override
    public ClipDescription getDescription() {
        return ((InputContentInfo) target).getDescription();
    }

    @Override
    public Object unwrap(Source informer) {
        return target;
    }

    @Override
    public void onActivityResult(Object value) {
        ActivityResult result = (ActivityResult) value;
        IntentSenderRequest request = (IntentSenderRequest) ((FragmentManagerImpl) target).pendingIntentSenders.pollFirst();
        // A missing request or an unknown fragment only logs a warning, so the result is dropped.
        if (request == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
        } else {
            FragmentStore fragmentStore = ((FragmentManagerImpl) target).fragmentStore;
            String who = request.who;
            BaseFragment f = fragmentStore.findFragmentByWho(who);
            if (f == null) {
                Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            } else {
                f.onActivityResult(request.requestCode, result.getResultCode(), result.getData());
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        ((BackStackEntry) target).detach();
        // After detaching this entry, every entry that comes before it in the tracker's order is
        // detached as well, stopping at this one. The entry is then removed from the active set
        // while the tracker's lock is held.
        BackStackEntry service = (BackStackEntry) target;
        BackStackTracker backStackTracker = service.tracker;
        Iterator<BackStackEntry> it = backStackTracker.getEntries().iterator();
        while (it.hasNext()) {
            BackStackEntry entry = (BackStackEntry) it.next();
            if (entry == service) {
                break;
            }
            entry.detach();
        }
        synchronized (backStackTracker.lock) {
            ((Set) backStackTracker.active).remove(service);
        }
    }

    @Override
    public Uri getContentUri() {
        return ((InputContentInfo) target).getContentUri();
    }

    @Override
    public String setResult(FutureResult result) {
        // Allows only one completer per node: a second call fails checkState with
        // IllegalStateException. The returned label comes from the node's toString.
        Preconditions.checkState(((FutureChainNode) target).completer == null, "The result can only set once!");
        ((FutureChainNode) target).completer = result;
        return "FutureChain[" + ((FutureChainNode) target) + "]";
    }

    @Override
    public int getIndex(Object obj) {
        // Reads the argument rather than target, so it works whatever the wrapper holds.
        return ((NodeInfo) obj).index;
    }

    @Override
    public Object beginTransaction() {
        // Starts a transaction on the wrapped database. Under SQLiteDatabase rules, each
        // beginTransaction must later be matched by an endTransaction.
        SQLiteDatabase database = (SQLiteDatabase) target;
        EncodingKind encoding = EventStore.defaultEncoding;
        database.beginTransaction();
        return null;
    }

    @Override
    public boolean isActive(Object obj) {
        // Like getIndex, this reads the argument's flag rather than target.
        return ((NodeInfo) obj).active;
    }

    public Identifier createKey() {
        // Target must be the String the identifier is built from.
        return new Identifier((String) target);
    }

    public void writeTo(Writer writer, Object value) throws IOException {
        // The serializer uses the config's object and value encoders, its fallback encoder and its
        // null-ignoring setting.
        JsonSerializer jsonSerializer =
                new JsonSerializer(writer, ((SerializerConfig) target).objectEncoders,
                        ((SerializerConfig) target).valueEncoders, ((SerializerConfig) target).fallbackEncoder, ((SerializerConfig) target).ignoreNulls);

        // Writes one value, then closes the serializer and flushes its underlying writer, in that
        // order.
        jsonSerializer.add(value);
        jsonSerializer.close();
        jsonSerializer.writer.flush();
    }

    public FragmentManagerImpl getController() {
        return ((FragmentHost) target).fragmentManager;
    }

    public WrappedTarget(Object target) {
        // Stores the target as given; no type check happens until a method casts it.
        this.target = target;
    }

    // The kind selects which target is created; kind 22 leaves it unset.
    public WrappedTarget(int kind) {
        // Kinds 8 and 9 fetch a ServiceProvider or ComponentFactory from the shared
        // ComponentRegistry. Kind 29 gives an empty ArrayList and kind 26 an empty HashMap. Any
        // other kind except 22 gives an empty ArrayDeque, so kind 0, for example, yields an
        // ArrayDeque.
        switch (kind) {
            case 8:
                target = ComponentRegistry.instance.get(ServiceProvider.class);
                break;
            case 9:
                target = ComponentRegistry.instance.get(ComponentFactory.class);
                break;
            case 29:
                target = new ArrayList<Object>();
                break;
            case 26:
                target = new HashMap<Object, Object>();
                break;
            case 22:
                break;
            default:
                target = new ArrayDeque<Object>();
                break;
        }
    }

    /**
     * Leaves target null; it must be set through the public field before any forwarding method is
     * called.
     */
    public WrappedTarget() {

    }
}
