package jp.co.pelvelia;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;

import com.jakewharton.threetenabp.AndroidThreeTen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * The application. Java, because it builds the Dagger component that dagger-compiler generates
 * from MyApplication_HiltComponents while this file compiles (no Hilt plugin or hilt-compiler runs,
 * so the component is built and the entry points injected here by hand).
 */
@HiltAndroidApp
public class MyApplication extends Application {

    private MyApplication_HiltComponents.SingletonC component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerMyApplication_HiltComponents_SingletonC.builder()
                .applicationContextModule(new ApplicationContextModule(this))
                .build();
        component.injectMyApplication(this);
        // 日付処理(threetenbp)のタイムゾーン情報を初期化
        AndroidThreeTen.init(this);
    }

    /**
     * Injects an @AndroidEntryPoint activity (MainActivity, RegisterActivity) from a new
     * ActivityRetainedC → ActivityC; does nothing under another application class.
     */
    public static void injectActivity(ComponentActivity activity) {
        if (!(activity.getApplication() instanceof MyApplication)) return;
        MyApplication_HiltComponents.SingletonC root = ((MyApplication) activity.getApplication()).component;
        Object retained = root.retainedComponentBuilder()
                .savedStateHandleHolder(new SavedStateHandleHolder(activity.getDefaultViewModelCreationExtras()))
                .build();
        MyApplication_HiltComponents.ActivityC activityC = (MyApplication_HiltComponents.ActivityC)
                ((ActivityComponentManager.ActivityComponentBuilderEntryPoint) retained)
                        .activityComponentBuilder().activity((Activity) activity).build();
        if (activity instanceof MainActivity) {
            activityC.injectMainActivity((MainActivity) activity);
        } else if (activity instanceof RegisterActivity) {
            activityC.injectRegisterActivity((RegisterActivity) activity);
        }
    }
}
