/*
 * Hosts the main tabbed screen. onCreate injects, inflates the binding and wires the bottom
 * navigation to showTab and the notice button to showNews. On a fresh start, and not after a
 * restore, it picks the first tab from the intent extra and from one-shot keys in the pref_date
 * preferences. showTab clears the back stack and swaps the tab's fragment into R.id.container,
 * while showNews pushes the notice history on top and keeps the previous title. Back goes first to
 * a fragment that implements OnBackPressedListener.
 */
package jp.co.pelvelia;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dagger.hilt.android.AndroidEntryPoint;
import jp.co.pelvelia.databinding.ActivityMainBinding;
import jp.co.pelvelia.fragment.HistoryFragment;
import jp.co.pelvelia.fragment.JobFragment;
import jp.co.pelvelia.fragment.JobPlanFragment;
import jp.co.pelvelia.fragment.NewsFragment;
import jp.co.pelvelia.fragment.OnBackPressedListener;
import jp.co.pelvelia.fragment.SettingFragment;

/**
 * メイン画面：ツールバーとボトムナビゲーション、各タブのFragmentを R.id.container に表示する。
 * Java, because fragments read the binding both as the field binding and through getBinding().
 */
@AndroidEntryPoint
public class MainActivity extends BaseActivity {

    /**
     * Public so fragments can reach the shared toolbar and navigation views. It is null until
     * onCreate inflates it.
     */
    public ActivityMainBinding binding;

    public ActivityMainBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so injected fields are set before super recreates any
        // restored fragments.
        MyApplication.injectActivity(this);
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Returning true marks the item as selected. setSelectedItemId below also goes through
        // this listener, so the first tab appears through showTab.
        binding.bottomNavi.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        // お知らせボタン：お知らせ履歴を表示し、戻ると今のタイトルに戻す
        binding.notice.setOnClickListener(v -> showNews(0));

        // After a restore, the fragment manager rebuilds the fragments and the back stack itself,
        // so choosing a tab again would replace them.
        if (savedInstanceState != null) return;
        // Tab asked for by the caller (R.id.tab2 / R.id.tab4), else しごと候補
        int tab = getIntent().getIntExtra("selectedTab", R.id.tab1);
        // One-shot keys left for the history tab and the notice pages are read by their fragments;
        // open the screen that holds them.
        SharedPreferences pref = getSharedPreferences("pref_date", MODE_PRIVATE);
        // Example: launched with no extra while year_month holds a value or currentHistoryItem is
        // non-zero, the tab becomes tab4 (history) instead of tab1. An explicit tab2 or tab4 is
        // never redirected.
        if (tab == R.id.tab1 && (!pref.getString("year_month", "").isEmpty()
                || pref.getInt("currentHistoryItem", 0) != 0)) {
            tab = R.id.tab4;
        }
        binding.bottomNavi.setSelectedItemId(tab);
        String seqNo = pref.getString("seq_no", "");
        String newsCd = pref.getString("news_cd", "");
        // When both keys are set, seq_no wins and page 0 opens.
        if (!seqNo.isEmpty() || !newsCd.isEmpty()) {
            // Page 0 お知らせ (seq_no), page 1 welpからのお知らせ (news_cd)
            showNews(seqNo.isEmpty() ? 1 : 0);
        }
    }

    /**
     * タブのFragmentを表示（戻るスタックは消す）
     */
    private void showTab(int itemId) {
        Fragment fragment;
        String title;
        if (itemId == R.id.tab2) {
            fragment = JobPlanFragment.Companion.newInstance();
            title = "しごと予定";
        } else if (itemId == R.id.tab4) {
            fragment = HistoryFragment.Companion.newInstance();
            title = "履歴確認";
        } else if (itemId == R.id.tab5) {
            fragment = SettingFragment.Companion.newInstance();
            title = "マイページ";
        } else {
            fragment = JobFragment.Companion.newInstance();
            title = "しごと候補";
        }
        FragmentManager fm = getSupportFragmentManager();
        // Pops every back-stack entry, including an open news page, so back from a tab leaves the
        // activity instead of returning to an older screen.
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        binding.mainToolbarTitle.setText(title);
        binding.toolbarArea.setVisibility(View.VISIBLE);
        binding.bottomNavi.setVisibility(View.VISIBLE);
        // commit runs asynchronously, so the title and bars are already updated when the new
        // fragment appears.
        fm.beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * お知らせ履歴を表示
     */
    private void showNews(int page) {
        // The current toolbar title goes to the fragment so it can be put back when the news page
        // closes.
        NewsFragment fragment = NewsFragment.newInstance(binding.mainToolbarTitle.getText().toString());
        fragment.setCurrentItem(page);
        binding.mainToolbarTitle.setText("お知らせ履歴");
        // Only hidden here; showNews itself never shows the alert area again.
        binding.alertArea.setVisibility(View.GONE);
        // Put on the back stack so back pops the news page and the tab's fragment returns.
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, fragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // 詳細画面などは自分の戻る処理を行う
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
        // The fragment takes over back entirely, and super is skipped, so it must pop or finish by
        // itself.
        if (current instanceof OnBackPressedListener) {
            ((OnBackPressedListener) current).onBackPressed();
            return;
        }
        super.onBackPressed();
    }
}
