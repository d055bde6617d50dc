/*
 * An abstract FAQ activity whose onCreate runs a fixed sequence of hooks that subclasses override.
 * The base holds the shared state: the tab titles, a flat list of header and question rows, the
 * two adapters, the question list's layout manager and the selected tab and row. loadData builds
 * the flat list so that each tab's header is followed by that tab's questions. setCurrentTab,
 * scrollToTab and onVisibleRangeChanged use the tab index stored in each row to keep the tab row
 * and the question list on the same tab. Many accessors come in pairs with two names for one
 * field, and both names read and write the same value.
 */
package renrenex.heightincreaseexercise.tallerexercise.faq;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapters.FaqContentAdapter;
import adapters.FaqTabAdapter;
import renrenex.heightincreaseexercise.tallerexercise.R;

/**
 * Base of the two FAQ screens: reads the FAQ (tabs, each with its questions and answers) from the
 * app's resources, keeps the tab row and the question list in step, and opens at a requested tab
 * or question. The dialog-style screen uses the first set of hooks (getLayoutResId, initViews,
 * loadData, setupRecyclerViews), the full screen the second (getLayoutId, readIntentAndSetup,
 * initLists, setupLists); both sets drive the same state.
 */
public abstract class FaqBaseActivity extends AppCompatActivity {
    private List<String> tabItems;
    private List<FaqItem> faqItems;
    private FaqTabAdapter tabAdapter;
    private FaqContentAdapter contentAdapter;
    private LinearLayoutManager contentLayoutManager;
    private boolean dialogMode;
    /**
     * -1 means nothing has been requested or selected yet, so onVisibleRangeChanged treats the
     * first real tab it sees as a change.
     */
    private int selectedTab = -1;
    private int selectedItem = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = getLayoutResId();
        // The dialog-style subclass returns its layout from getLayoutResId; when that returns 0,
        // the full screen's getLayoutId is used.
        setContentView(layout != 0 ? layout : getLayoutId());
        // The hooks run in this order after the layout is set, so later hooks can rely on the
        // views found earlier. Neither loadData nor initLists runs here, so a subclass must call
        // one of them itself.
        applyInsets();
        setupToolbar();
        initViews();
        readIntentAndSetup();
        onDialogShown();
        onEmptyHook();
    }

    // ---- hooks of the dialog-style screen ----
    protected int getLayoutResId() {
        return 0;
    }

    protected void initViews() {
    }

    protected void setupRecyclerViews() {
    }

    protected void onDialogShown() {
    }

    protected void onBackPressedHook() {
    }

    /**
     * By default this only finishes the activity through closeScreen; overriding either method
     * changes how the back key and the home arrow leave the screen.
     */
    protected void closeDialog() {
        closeScreen();
    }

    public RecyclerView getHeaderRecyclerView() {
        return null;
    }

    public RecyclerView getListRecyclerView() {
        return null;
    }

    // ---- hooks of the full screen ----
    protected int getLayoutId() {
        return 0;
    }

    protected void applyInsets() {
    }

    protected void setupToolbar() {
    }

    protected void readIntentAndSetup() {
    }

    protected void setupLists() {
    }

    protected void onEmptyHook() {
    }

    protected void closeScreen() {
        finish();
    }

    public RecyclerView getPrimaryList() {
        return null;
    }

    public RecyclerView getSecondaryList() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called: back runs the hook and then closeDialog, which by
        // default finishes the activity.
        onBackPressedHook();
        closeDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow takes the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ---- data ----

    /** Reads the tabs and their questions from the resources, then builds the lists. */
    public void loadData() {
        Resources res = getResources();
        tabItems = new ArrayList<>();
        faqItems = new ArrayList<>();
        // The three arrays are parallel by index. The string-array ids for tab i's questions and
        // answers sit at index i of faq_tab_questions and faq_tab_answers, so each tab needs an
        // entry in both.
        String[] tabs = res.getStringArray(R.array.faq_tabs);
        TypedArray questions = res.obtainTypedArray(R.array.faq_tab_questions);
        TypedArray answers = res.obtainTypedArray(R.array.faq_tab_answers);
        try {
            for (int i = 0; i < tabs.length; i++) {
                tabItems.add(tabs[i]);
                // The flat list interleaves headers and questions: tabs A with 2 questions and B
                // with 1 give [header A, A1, A2, header B, B1], with tab indexes 0, 0, 0, 1, 1.
                faqItems.add(new FaqItem(FaqItem.TYPE_HEADER, i, tabs[i], null));
                String[] q = res.getStringArray(questions.getResourceId(i, 0));
                String[] a = res.getStringArray(answers.getResourceId(i, 0));
                for (int j = 0; j < q.length; j++) {
                    // Answers pair with questions by index, and a question past the end of its
                    // answer array gets a null answer instead of failing. For example, 3 questions
                    // and 2 answers leave the third row's content null.
                    faqItems.add(new FaqItem(FaqItem.TYPE_QUESTION, i, q[j], j < a.length ? a[j] : null));
                }
            }
        } finally {
            // The typed arrays are recycled in finally, so they are released even if a lookup
            // throws.
            questions.recycle();
            answers.recycle();
        }
        // Both setup hooks run; a subclass overrides the one it uses and the other stays a no-op.
        setupRecyclerViews();
        setupLists();
    }

    public void initLists() {
        // The full screen's name for loadData; each call rebuilds both lists from scratch.
        loadData();
    }

    public List<String> getTabItems() {
        return tabItems;
    }

    public List<FaqItem> getFaqItems() {
        return faqItems;
    }

    public List<FaqItem> getPrimaryItems() {
        return faqItems;
    }

    public List<String> getSecondaryItems() {
        return tabItems;
    }

    public boolean isDialogMode() {
        return dialogMode;
    }

    public boolean isAltStyle() {
        return dialogMode;
    }

    public void setAltStyle(boolean altStyle) {
        dialogMode = altStyle;
    }

    public void setRequestedFlag(boolean flag) {
        dialogMode = flag;
    }

    public FaqTabAdapter getTabAdapter() {
        return tabAdapter;
    }

    public void setTabAdapter(FaqTabAdapter adapter) {
        tabAdapter = adapter;
    }

    public FaqTabAdapter getSecondaryAdapter() {
        return tabAdapter;
    }

    public void setSecondaryAdapter(FaqTabAdapter adapter) {
        tabAdapter = adapter;
    }

    public FaqContentAdapter getContentAdapter() {
        return contentAdapter;
    }

    public void setContentAdapter(FaqContentAdapter adapter) {
        contentAdapter = adapter;
    }

    public FaqContentAdapter getPrimaryAdapter() {
        return contentAdapter;
    }

    public void setPrimaryAdapter(FaqContentAdapter adapter) {
        contentAdapter = adapter;
    }

    public LinearLayoutManager getContentLayoutManager() {
        return contentLayoutManager;
    }

    public void setContentLayoutManager(LinearLayoutManager manager) {
        contentLayoutManager = manager;
    }

    public LinearLayoutManager getPrimaryLayoutManager() {
        return contentLayoutManager;
    }

    public void setPrimaryLayoutManager(LinearLayoutManager manager) {
        contentLayoutManager = manager;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setRequestedTab(int tab) {
        selectedTab = tab;
    }

    public void setRequestedItem(int item) {
        selectedItem = item;
    }

    public int getSecondaryIndex() {
        return selectedTab;
    }

    public void setSecondaryIndex(int tab) {
        selectedTab = tab;
    }

    public int getPrimaryIndex() {
        return selectedItem;
    }

    public void setPrimaryIndex(int item) {
        selectedItem = item;
    }

    // ---- keeping the tab row and the list in step ----

    /** Marks a tab as the current one and brings it into view in the tab row. */
    public void setCurrentTab(int tab) {
        // An out-of-range tab, or a call made before loadData, is ignored and leaves selectedTab
        // unchanged.
        if (tabItems == null || tab < 0 || tab >= tabItems.size()) {
            return;
        }
        selectedTab = tab;
        if (tabAdapter != null) {
            tabAdapter.setSelectedPosition(tab);
        }
        // The dialog screen supplies its tab row through getListRecyclerView and the full screen
        // through getSecondaryList; the first non-null one is scrolled.
        RecyclerView tabs = getListRecyclerView() != null ? getListRecyclerView() : getSecondaryList();
        if (tabs != null) {
            tabs.scrollToPosition(tab);
        }
    }

    public void setSecondarySelection(int tab) {
        setCurrentTab(tab);
    }

    /** Scrolls the question list to the header of a tab. */
    public void scrollToTab(int tab) {
        if (faqItems == null) {
            return;
        }
        // A linear search for the tab's header row; if the tab has no header, the list stays where
        // it is.
        for (int i = 0; i < faqItems.size(); i++) {
            FaqItem item = faqItems.get(i);
            if (item.getViewType() == FaqItem.TYPE_HEADER && item.getTab() == tab) {
                scrollListTo(i);
                return;
            }
        }
    }

    public void setSecondaryScrollPosition(int tab) {
        scrollToTab(tab);
    }

    /** Scrolls the question list to a row. */
    public void scrollToItem(int position) {
        // Positions outside the flat list, or calls made before loadData, are ignored.
        if (faqItems == null || position < 0 || position >= faqItems.size()) {
            return;
        }
        scrollListTo(position);
    }

    public void setPrimaryScrollPosition(int position) {
        scrollToItem(position);
    }

    private void scrollListTo(int position) {
        if (contentLayoutManager != null) {
            // An offset of 0 puts the row at the top of the list, where plain scrollToPosition
            // would only bring it somewhere into view.
            contentLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /** While the user scrolls the questions, the tab of the first row in view becomes current. */
    public void onVisibleRangeChanged(int first, int last) {
        // Only first is used. Because every row carries its tab index, a question row maps to the
        // tab it belongs to.
        if (faqItems == null || first < 0 || first >= faqItems.size()) {
            return;
        }
        int tab = faqItems.get(first).getTab();
        // Comparing with selectedTab means the tab row is only updated when the tab actually
        // changes. For example, scrolling from row 1 (tab 0) to row 3 (tab 1's header) switches
        // tabs once, not on every scroll callback.
        if (tab != selectedTab) {
            setCurrentTab(tab);
        }
    }
}
