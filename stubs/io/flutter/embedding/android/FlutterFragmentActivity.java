// Stand-in for the Flutter engine (no Dart VM): the host activity. It gets or makes the engine,
// adds a FlutterFragment in a plain FrameLayout, lets subclasses configure the engine, and
// attaches/detaches the engine's ActivityAware plugins to itself.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragmentActivity extends FragmentActivity {
    public static final String FRAGMENT_TAG = "flutter_fragment";
    /** Fixed so a fragment restored from saved state finds its container again. */
    public static final int FRAGMENT_CONTAINER_ID = 0x00f1a770;

    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlutterEngine provided = provideFlutterEngine(this);
        flutterEngine = provided != null ? provided : new FlutterEngine(this);

        FrameLayout container = new FrameLayout(this);
        container.setId(FRAGMENT_CONTAINER_ID);
        setContentView(container);
        FragmentManager fm = getSupportFragmentManager();
        if (!(fm.findFragmentByTag(FRAGMENT_TAG) instanceof FlutterFragment)) {
            fm.beginTransaction().add(FRAGMENT_CONTAINER_ID, createFlutterFragment(), FRAGMENT_TAG).commitNow();
        }

        configureFlutterEngine(flutterEngine);
        flutterEngine.attachToActivity(this, getLifecycle());
    }

    @Override
    protected void onDestroy() {
        if (flutterEngine != null && flutterEngine.getAttachedActivity() == this) {
            if (isChangingConfigurations()) {
                flutterEngine.detachFromActivityForConfigChanges();
            } else {
                flutterEngine.detachFromActivity();
            }
        }
        super.onDestroy(); // the fragment is detached here and may destroy the engine
    }

    /** Returns an existing engine to use; null (the default) makes a new one. */
    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    /** Default: a FlutterFragment whose arguments hold destroy_engine_with_fragment=true. */
    public FlutterFragment createFlutterFragment() {
        FlutterFragment fragment = new FlutterFragment();
        Bundle args = new Bundle();
        args.putBoolean(FlutterFragment.ARG_DESTROY_ENGINE_WITH_FRAGMENT, true);
        fragment.setArguments(args);
        return fragment;
    }

    /** Called once in onCreate, before plugins are attached to this activity. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {}

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
