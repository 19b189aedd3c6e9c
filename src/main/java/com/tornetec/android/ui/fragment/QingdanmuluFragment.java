/*
 * Shows two lists on one screen, an upper one in mLvGangling and a lower one in mLvLiti. Both are
 * filled from lists handed to a factory method before the view exists. After view creation binds
 * the views, initData picks a data source by mType: 2 means the StudyInfo lists, and any other
 * value means the TopicInfo lists. A non-empty list gets its own adapter, while a null or empty
 * list hides its section instead. The adapters display titles and attach row click listeners whose
 * bodies do nothing.
 */
package com.tornetec.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.tornetec.android.model.StudyInfo;
import com.tornetec.android.model.TopicInfo;
import com.tornetec.android.ui.BaseFragment;
import com.tornetec.android.utils.Utility;

import java.util.List;

public class QingdanmuluFragment extends BaseFragment {
    /**
     * Each adapter stays null when its matching list is null or empty, because initData then hides
     * the section instead of building one.
     */
    AdapterGangling mAdapterGangling;
    AdapterLiti mAdapterLiti;
    @Bind(R.id.lv_gangling)
    ListView mLvGangling;
    @Bind(R.id.lv_liti)
    ListView mLvLiti;
    @Bind(R.id.ll_gangling)
    LinearLayout mLlGangling;
    @Bind(R.id.ll_liti)
    LinearLayout mLlLiti;
    @Bind(R.id.hint)
    ImageView mHint;
    /**
     * These fields belong to each instance. The newInstance that created an instance decides
     * what it shows when its view is created.
     */
    private int mType;
    private List<StudyInfo.Intro> mIntro;
    private List<StudyInfo.Content> mContent;
    private List<TopicInfo.Intro> intro;
    private List<TopicInfo.Content> content;

    /**
     * Sets only the StudyInfo fields. initData reads them only when type is 2; with any other type
     * it reads intro and content, which stay null here, so both sections are hidden. The boolean
     * keeps this signature apart from the TopicInfo overload, since both would otherwise erase to
     * (int, List, List).
     */
    public static QingdanmuluFragment newInstance(int type,List<StudyInfo.Intro> data,List<StudyInfo.Content> content,boolean is){
        QingdanmuluFragment fragment = new QingdanmuluFragment();
        fragment.mType = type;
        fragment.mIntro = data;
        fragment.mContent = content;
        return fragment;
    }

    /**
     * Sets only the TopicInfo fields. With type 2, initData would read mIntro and mContent
     * instead, which stay null here, and hide both sections.
     */
    public static QingdanmuluFragment newInstance(int type,List<TopicInfo.Intro> intros,List<TopicInfo.Content> contents){
        QingdanmuluFragment fragment = new QingdanmuluFragment();
        fragment.mType = type;
        fragment.intro = intros;
        fragment.content = contents;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        System.out.println("start GoodQuestionFragment");
        // The view is inflated without attaching it to container, because the fragment framework
        // adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding must come before initData, which dereferences the bound list, layout and hint
        // fields.
        ButterKnife.bind(this, view);
        initData();
        bindListener();
        return view;
    }

    @Override
    public void bindListener() {

    }

    @Override
    public void initData() {
        mLvGangling.setFocusable(false);
        mLvLiti.setFocusable(false);
        // A list counts as present only when it is non-null and non-empty. This check protects the
        // adapters' getCount, which calls size() on the chosen list with no null test.
        if (mType == 2) {
            if (mIntro != null && mIntro.size() != 0) {
                // The three-argument constructor fills studyIntros, which matches the type-2
                // branch of the adapter's getCount and getView.
                mAdapterGangling = new AdapterGangling(mType, mIntro,false);
                mLvGangling.setAdapter(mAdapterGangling);
                // This is called only after setAdapter, once the list view already has its
                // adapter.
                Utility.setListViewHeightBasedOnChildren(mLvGangling);
            } else {
                mLlGangling.setVisibility(View.GONE);
                mHint.setVisibility(View.GONE);
            }
            if (mContent != null && mContent.size() != 0) {
                mAdapterLiti = new AdapterLiti(mType, mContent,false);
                mLvLiti.setAdapter(mAdapterLiti);
                Utility.setListViewHeightBasedOnChildren(mLvLiti);
            } else {
                // Unlike the upper branch, mHint is left alone here, so a missing lower list with
                // a present upper list keeps mHint at whatever visibility it had.
                mLlLiti.setVisibility(View.GONE);

            }
        }else {
            // Any mType other than 2, including 0 or negative values, takes this branch and uses
            // the two-argument adapter constructors over the TopicInfo lists.
            if (intro != null && intro.size() != 0) {
                mAdapterGangling = new AdapterGangling(mType, intro);
                mLvGangling.setAdapter(mAdapterGangling);
                Utility.setListViewHeightBasedOnChildren(mLvGangling);
            } else {
                mLlGangling.setVisibility(View.GONE);
                mHint.setVisibility(View.GONE);
            }
            if (content != null && content.size() != 0) {
                mAdapterLiti = new AdapterLiti(mType, content);
                mLvLiti.setAdapter(mAdapterLiti);
                Utility.setListViewHeightBasedOnChildren(mLvLiti);
            } else {
                mLlLiti.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qingdanmuli;
    }

    @Override
    protected boolean registerEventBus() {
        // Answers false, unlike StudyListFragment, which returns true and has an @Subscribe
        // handler.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After super runs, this sets the five @Bind fields back to null, so nothing may touch
        // them until the next onCreateView binds again.
        ButterKnife.unbind(this);
    }

    /**
     * Adapter for the upper list. Exactly one of its two lists is set, depending on which
     * constructor ran, and type must match it: type 2 goes with studyIntros and anything else with
     * topicIntros. Otherwise getCount calls size() on a null list.
     */
    class AdapterGangling extends BaseAdapter {
        int type;
        List<StudyInfo.Intro> studyIntros;
        List<TopicInfo.Intro> topicIntros;


        public AdapterGangling(int type, List<StudyInfo.Intro> data,boolean is) {
            this.type = type;
            this.studyIntros = data;
        }
        public AdapterGangling(int type, List<TopicInfo.Intro> data) {
            this.type = type;
            this.topicIntros = data;
        }

        @Override
        public int getCount() {
            // For example, type 2 with three StudyInfo intros returns 3, so the list view asks
            // getView for positions 0 to 2.
            return type == 2 ? studyIntros.size() : topicIntros.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A null convertView means there is no row to recycle, so the code inflates item_liti,
            // binds a new ViewHolder and stores it as the tag. A recycled row gets its holder back
            // from the tag without binding again.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_liti, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (type == 2) {
            if (studyIntros != null && studyIntros.size() != 0) {
                    // Every upper-list row hides the hint icon, whatever its position.
                    holder.mIvHint.setVisibility(View.GONE);
                    holder.mTvTitle.setText(studyIntros.get(position).getTitle());
                    // Each call sets a new listener that replaces the row's previous one, so a
                    // recycled row never keeps a listener from an earlier position.
                    holder.mLlVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }
            }else {
                if (topicIntros != null && topicIntros.size() != 0) {
                    holder.mIvHint.setVisibility(View.GONE);
                    holder.mTvTitle.setText(topicIntros.get(position).getTitle());
                    holder.mLlVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }
            }
            return convertView;
        }

        /**
         * Built once per inflated row. Its constructor runs the matching ViewBinder, which fails
         * if the row lacks any of the three ids.
         */
        class ViewHolder {
            @Bind(R.id.iv_hint)
            ImageView mIvHint;
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.ll_video)
            LinearLayout mLlVideo;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Works like AdapterGangling and follows the same type rule, but over content lists instead of
     * intro lists. It also inflates item_liti.
     */
    class AdapterLiti extends BaseAdapter {
        int type;
        List<StudyInfo.Content> studyContents;
        List<TopicInfo.Content> topicContents;

        public AdapterLiti(int type, List<StudyInfo.Content> data,boolean is) {
            this.type = type;
            this.studyContents = data;
        }
        public AdapterLiti(int type, List<TopicInfo.Content> data) {
            this.type = type;
            this.topicContents = data;
        }

        @Override
        public int getCount() {
            return type == 2 ? studyContents.size() : topicContents.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_liti, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (type == 2) {
                if (studyContents != null && studyContents.size() != 0) {
                    // Only position 0 hides the hint. For every other position this method leaves
                    // the hint's visibility unchanged.
                    if (position == 0) {
                        holder.mIvHint.setVisibility(View.GONE);
                    }
                    holder.mTvTitle.setText(studyContents.get(position).getTitle());
                    holder.mLlVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }
            }else {
                if (topicContents != null && topicContents.size() != 0) {
                    if (position == 0) {
                        holder.mIvHint.setVisibility(View.GONE);
                    }
                    // The title comes from the same position the list view asked for, so positions
                    // run from 0 to getCount() minus 1.
                    holder.mTvTitle.setText(topicContents.get(position).getTitle());
                    holder.mLlVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }
            }
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.iv_hint)
            ImageView mIvHint;
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.ll_video)
            LinearLayout mLlVideo;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
