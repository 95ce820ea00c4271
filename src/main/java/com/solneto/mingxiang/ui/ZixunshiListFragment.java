/*
 * Wires ZixunshiViewModel to the screen. The list and detail observers are attached to the view
 * lifecycle before loadList starts the first request, and the loading LiveData drives a
 * LoadingObserver dialog. The detail panel is filled from views found in the fragment's root each
 * time a detail arrives.
 */
package com.solneto.mingxiang.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solneto.mingxiang.domain.viewmodel.ZixunshiViewModel;
import com.solneto.mingxiang.ui.misc.ServiceAssuranceDialog;
import com.solneto.xbqcore.base.LoadingObserver;
import com.solneto.xbqcore.net.mingxiang.vo.ZixunshiDetailVO;
import com.solneto.xbqcore.net.mingxiang.vo.ZixunshiVO;
import com.xiwei.hesleep.R;

import unnamed.ToastUtils;

/**
 * The counsellors tab: the list from the server; tapping one loads its detail into the panel above
 * the list; the top bar's button opens the service-assurance dialog. A failed request toasts its
 * message.
 */
public final class ZixunshiListFragment extends Fragment {

    public ZixunshiListFragment() {
        // The base class inflates the layout passed here, so onCreateView is not overridden.
        super(R.layout.fragment_zixunshi_list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to this fragment, so it survives configuration changes and is cleared along with
        // the fragment.
        ZixunshiViewModel viewModel = new ViewModelProvider(this).get(ZixunshiViewModel.class);
        // Observing with the view lifecycle owner stops callbacks once the view is destroyed and
        // avoids duplicate observers when the view is recreated.
        viewModel.loadingDialogLiveData.observe(getViewLifecycleOwner(), new LoadingObserver(requireContext()));
        ZixunshiAdapter adapter = new ZixunshiAdapter();
        RecyclerView recyclerView = view.findViewById(R.id.rv_zixunshi);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        // Passes the clicked row's item to loadDetail; the answer returns through getDetailResult
        // below.
        adapter.setOnItemClickListener((clickedAdapter, itemView, position) -> viewModel.loadDetail(adapter.getItem(position)));
        view.findViewById(R.id.btn_service_assurance).setOnClickListener(v -> ServiceAssuranceDialog.companion.show(requireContext()));
        viewModel.getListResult().observe(getViewLifecycleOwner(), response -> {
            if (response.success()) {
                // setList replaces all rows with the returned data.
                adapter.setList(response.getData());
            } else {
                ToastUtils.show(response.getMessage());
            }
        });
        viewModel.getDetailResult().observe(getViewLifecycleOwner(), response -> {
            if (!response.success()) {
                ToastUtils.show(response.getMessage());
                // On failure the panel is left unchanged and may still show an earlier detail.
                return;
            }
            ZixunshiDetailVO detail = response.getData();
            ImageView avatar = view.findViewById(R.id.iv_detail_avatar);
            Glide.with(avatar).load(detail.getAvatar()).into(avatar);
            ((TextView) view.findViewById(R.id.tv_detail_name)).setText(detail.getName());
            ((TextView) view.findViewById(R.id.tv_detail_title)).setText(detail.getTitle());
            ((TextView) view.findViewById(R.id.tv_detail_intro)).setText(detail.getIntro());
            ((TextView) view.findViewById(R.id.tv_detail_detail)).setText(detail.getDetail());
            // Made visible only here, after its fields are filled.
            view.findViewById(R.id.layout_detail).setVisibility(View.VISIBLE);
        });
        // Called after the observers are attached, so the answer is observed when it arrives.
        viewModel.loadList();
    }

    /**
     * Row adapter that starts with no data and is filled through setList.
     */
    static final class ZixunshiAdapter extends BaseQuickAdapter<ZixunshiVO, BaseViewHolder> {
        ZixunshiAdapter() {
            super(R.layout.item_zixunshi, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, ZixunshiVO item) {
            holder.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_intro, item.getIntro());
            ImageView avatar = holder.getView(R.id.iv_avatar);
            Glide.with(avatar).load(item.getAvatar()).into(avatar);
        }
    }
}
