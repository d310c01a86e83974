// Stand-in for the Flutter engine (no Dart VM): the fragment that would show Flutter's UI. It
// shows an empty FrameLayout, and destroys the host's engine when it is detached unless its
// arguments hold destroy_engine_with_fragment=false.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragment extends Fragment {
    public static final String ARG_DESTROY_ENGINE_WITH_FRAGMENT = "destroy_engine_with_fragment";

    private FlutterFragmentActivity host;

    /** The host activity's engine, or null when not attached to a FlutterFragmentActivity. */
    public FlutterEngine getFlutterEngine() {
        return host == null ? null : host.getFlutterEngine();
    }

    /** True unless the arguments say destroy_engine_with_fragment=false. */
    public boolean shouldDestroyEngineWithFragment() {
        Bundle args = getArguments();
        return args == null || args.getBoolean(ARG_DESTROY_ENGINE_WITH_FRAGMENT, true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = context instanceof FlutterFragmentActivity ? (FlutterFragmentActivity) context : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(requireContext());
    }

    @Override
    public void onDetach() {
        FlutterEngine engine = getFlutterEngine();
        super.onDetach();
        host = null;
        if (engine != null && shouldDestroyEngineWithFragment()) {
            engine.destroy();
        }
    }
}
