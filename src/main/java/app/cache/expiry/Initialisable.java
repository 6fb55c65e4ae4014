/*
 * Node in a tree of components that initialise bottom-up: start builds a node's children,
 * registers the node on the default EventBus and starts the children, and the node initialises
 * itself once every child reports done. Completion is signalled by posting createInitialisedEvent,
 * which parents receive in onInitialisableEvent. A node that is not immediate stays uninitialised
 * until onInitialisationFinished is called. cancel pushes cancellation down the same path.
 */
package app.cache.expiry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public abstract class Initialisable {
    private boolean cancelled;
    private boolean initialised;
    private boolean starting;
    private boolean initialising;
    private final String name = getClass().getSimpleName() + " initialisable";
    /**
     * Empty until start, so a node with no children counts as having all of its children
     * initialised.
     */
    private List<Initialisable> children = new ArrayList();




    private boolean areChildrenInitialised() {
        for (Initialisable initialisable : this.children) {
            if (!initialisable.isInitialised()) {
                return false;
            }
        }
        return true;
    }


    private List<Initialisable> getChildren() {

        return this.children;
    }



    private void propagateStart() {

        // createChildren must not return null, or this loop throws.
        for (Initialisable initialisable : this.children) {

            if (this.cancelled) {
                initialisable.cancel();
            } else {
                initialisable.startIfNeeded();
            }

        }


    }


    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Lets go of what this node holds; nodes kept as singletons override it.
     */
    public void release() {
    }


    private void setStarting(boolean isStarting) {
        this.starting = isStarting;
    }


    /**
     * Called on every start, and its result replaces the previous children list.
     */
    public abstract List<Initialisable> createChildren();

    protected abstract InitialisableEvent createInitialisedEvent();

    protected abstract boolean isImmediateInit();


    private void loadChildren() {
        List<Initialisable> createChildren = createChildren();
        this.children = createChildren;

    }

    /**
     * The initialising flag turns repeat calls into no-ops until onInitialisationFinished clears
     * it.
     */
    protected synchronized void initialise() {


        if (this.initialising) {
            return;
        }
        this.initialising = true;
        if (isImmediateInit()) {
            onInitialisationFinished(true);
        }

        isInitialised();


    }


    public void cancel() {
        // Goes through start so that children receive cancel instead of startIfNeeded. If this
        // node is already starting, start returns early and the children are not reached.
        this.cancelled = true;

        start();
    }


    public void start() {
        // Only the check and set of starting are locked, so two concurrent calls cannot both
        // proceed.
        synchronized (this) {
            if (isStarting()) {
                return;
            }
            setStarting(true);
        }
        loadChildren();
        registerEventBus();
        propagateStart();

        if (areChildrenInitialised()) {
            initialise();
        }


    }


    public boolean isInitialised() {
        return this.initialised;
    }


    public boolean isStarting() {
        return this.starting;
    }

    public void onInitialised() {
    }


    public boolean shouldInitialise() {
        return true;
    }

    // A child finished initialising; initialise this one once all children are done.
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onInitialisableEvent(InitialisableEvent initialisableEvent) {
        // Only events whose object is one of this node's children count, so createInitialisedEvent
        // must carry the initialised node itself.
        Initialisable initialisable = (Initialisable) initialisableEvent.getObject();

        synchronized (this) {
            if (getChildren().contains(initialisable)) {
                initialisableEvent.getMessage();

                if (areChildrenInitialised()) {
                    isInitialised();
                    shouldInitialise();

                    if (shouldInitialise() && !isInitialised()) {
                        initialise();
                    }

                }
            }

        }

    }


    /**
     * Clearing starting lets startIfNeeded run the node again after a false result.
     */
    protected synchronized void onInitialisationFinished(boolean result) {
        this.initialised = result;
        setStarting(false);
        this.initialising = false;
        if (result) {

            onInitialised();
            // Posted after onInitialised, so parents hear of a node only once its hook has
            // returned.
            EventBus.getDefault().post(createInitialisedEvent());

        }


    }

    public void startIfNeeded() {
        if (!isStarting() && !this.initialised) {
            start();
        }

    }

    public void unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
