package butterknife.internal;

/** The short name that the _ViewBinding files use for butterknife-runtime's click listener. */
public abstract class b_2 extends DebouncingOnClickListener {
}
