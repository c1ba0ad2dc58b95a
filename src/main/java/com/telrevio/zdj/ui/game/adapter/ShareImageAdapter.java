/*
 * Builds share posters as banner pages. Each page inflates item_share_img and loads a background
 * from the "addImg" prefix plus bgimg. It shows the avatar, name and invite code from the bean's
 * space, and draws a black QR code encoding erweima. The holder widens the poster container to
 * three quarters of the screen when it is created, so that sizing runs once per holder, not on
 * every bind.
 */
package com.telrevio.zdj.ui.game.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenrolor.net.utils.LogUtil;
import com.google.zxing.client.result.ParsedResultType;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.zxing.scanner.encode.QREncode;
import com.youth.banner.adapter.BannerAdapter;
import com.telrevio.zdj.R;
import com.telrevio.zdj.bean.InviteCodeBean;
import com.telrevio.zdj.utils.AtyUtils;
import com.telrevio.zdj.utils.SpUtils;

import java.util.List;

public class ShareImageAdapter extends BannerAdapter<InviteCodeBean, ShareImageAdapter.BannerViewHolder> {

    private Context mContext;

    public ShareImageAdapter(List<InviteCodeBean> datas, Context context) {
        super(datas);
        this.mContext = context;
    }
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_share_img, parent, false);
        return new BannerViewHolder(itemView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, InviteCodeBean data, int position, int size) {
        String addImgage = SpUtils.getSharePreStr("addImg");

        // Logs the joined background URL under the "devlog" tag on every bind.
        LogUtil.e("devlog", addImgage + data.getBgimg() + "-----");
        // Passing the item view to Glide ties the request to that view's lifecycle.
        Glide.with(holder.itemView).load(addImgage + data.getBgimg()).into(holder.riv_share_img);
        // The checkbox follows isNoSelected directly. Both branches set it because holders are
        // reused across pages.
        if(data.isNoSelected()){
            holder.checkbox.setChecked(true);
        }else{
            holder.checkbox.setChecked(false);
        }
        // A null code leaves the text from the holder's previous bind.
        if(data.getSpace().getYaocode() != null){
            holder.tv_my_code.setText("我的二维码：" + data.getSpace().getYaocode());
        }

        Glide.with(mContext).load(data.getSpace().getHeadimgurl())
                .error(R.mipmap.icon_empty)
                .into(holder.riv_photo);
        holder.tv_name.setText(data.getSpace().getPname());
        // The QR bitmap is encoded again on every bind, using black from the app's color
        // resources.
        Bitmap bitmap = new QREncode.Builder(mContext)
                .setColor(mContext.getResources().getColor(R.color.black))
                .setParsedResultType(ParsedResultType.TEXT)
                .setContents(data.getErweima())
                .build()
                .encodeAsBitmap();
        holder.iv_image.setImageBitmap(bitmap);
    }

    /**
     * Declared as an inner class so its constructor can read mContext for the screen width.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView riv_share_img;
        CheckBox checkbox;
        TextView tv_my_code;
        RoundedImageView riv_photo;
        TextView tv_name;
        ImageView iv_image;
        RelativeLayout rl_image;


        public BannerViewHolder(View view) {
            super(view);
            rl_image = itemView.findViewById(R.id.rl_image);
            riv_share_img = itemView.findViewById(R.id.riv_share_img);
            checkbox = itemView.findViewById(R.id.checkbox);
            tv_my_code = itemView.findViewById(R.id.tv_my_code);
            riv_photo = itemView.findViewById(R.id.riv_photo);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_image = itemView.findViewById(R.id.iv_image);
            // On a 1080-pixel screen this gives 810 pixels. Only the width changes, and the height
            // stays as the layout defines it.
            int screenWidth = AtyUtils.getScreenWidth(mContext) * 3 / 4;
            ViewGroup.LayoutParams params = rl_image.getLayoutParams();
            params.width = screenWidth;
            // The existing params are changed and then set back so the container is laid out again
            // with the new width.
            rl_image.setLayoutParams(params);
        }
    }
}
