package fragment;

/** Hosts fragments through its fragment manager. */
public final class FragmentHost {
    /**
     * Final, so a host keeps the same manager for its whole life.
     */
    public final FragmentManagerImpl fragmentManager;

    public FragmentHost(FragmentManagerImpl fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
