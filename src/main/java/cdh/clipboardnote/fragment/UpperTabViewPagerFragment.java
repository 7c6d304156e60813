/*
 * Base for screens with a colored tab bar over a ViewPager. Subclasses supply the tab items and
 * must assign pagerAdapter. onStart attaches the adapter and links the tabs once per view, and
 * onDestroyView resets the flag so a rebuilt view gets a fresh adapter.
 */
package cdh.clipboardnote.fragment;

import android.os.Bundle;

import cdh.clipboardnote.InfonoteApplication;
import cdh.clipboardnote.R;
import cdh.clipboardnote.databinding.FragmentUppertabViewpagerBinding;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.setodio.basemodule.BaseFragment;
import com.setodio.basemodule.smarttablayout.utils.v4.FragmentPagerItemAdapter;

public abstract class UpperTabViewPagerFragment extends BaseFragment{

    protected FragmentUppertabViewpagerBinding binding;

    protected SmartTabLayout tabLayout;

    protected FragmentPagerItemAdapter pagerAdapter;

    /**
     * True only while the current view already has its adapter; this keeps onStart from building
     * it again on each restart.
     */
    private boolean isSetAdapter = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_uppertab_viewpager;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        binding = FragmentUppertabViewpagerBinding.bind(getView());
        tabLayout = binding.TabLayout;
    }

    @Override
    protected void initEvents() {
        tabLayout.setBackgroundColor(InfonoteApplication.getAppColor());


    }

    @Override
    protected void loadData() {

    }



    /**
     * 탭 아이템들을 만드는 메서드
     */
    protected abstract void createPagerItems();

    /**
     * 탭 아답터를 만드는 메서드
     */
    protected abstract void createPagerAdapter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isSetAdapter = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        if(!isSetAdapter){
            createPagerItems();
            // Must assign pagerAdapter, which the next line hands to the ViewPager.
            createPagerAdapter();

            binding.ViewPager.setAdapter(pagerAdapter);
            binding.TabLayout.setViewPager(binding.ViewPager);
            isSetAdapter = true;
        }
    }
}
