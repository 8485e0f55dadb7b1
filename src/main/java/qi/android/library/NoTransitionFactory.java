package qi.android.library;

public class NoTransitionFactory extends com.bumptech.glide.c.a_2 {

    public NoTransitionFactory() {
        super();
    }

    @Override
    public boolean c() {
        return false;
    }
}
