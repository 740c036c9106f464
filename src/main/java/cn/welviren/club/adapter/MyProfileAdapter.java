/*
 * Shows an editable profile as an avatar row followed by eight labelled rows, whose label strings
 * from resources are also how rows tell themselves apart when binding and when clicked. setData
 * stores the profile and a copy that serves as a baseline; name and nickname typing writes
 * straight into the stored profile through per-row TextWatchers, while taps on gender, birthday,
 * height, weight and step size go to the listener with the row's EditText. The check methods
 * compare the edited profile with the baseline so the caller can tell which fields changed and
 * whether saving is needed.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.bean.UserProfileBean;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzAvatarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 个人资料
 */
public class MyProfileAdapter extends RecyclerView.Adapter
{
    private static final String TAG = "MyProfileAdapter";
    private static final int LAYOUT_TYPE_$_AVATAR = 0;
    private static final int LAYOUT_TYPE_$_OTHER = 1;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Labels in display order; adapter position n shows label n-1, because position 0 is the
     * avatar.
     */
    private List<String> data;//个人资料type数据,除了头像
    /**
     * The live profile: bound rows read from it and the name and nickname watchers write into it.
     */
    private UserProfileBean profileBean;
    /**
     * Baseline copy taken in setData; nothing here writes to it, so every check compares against
     * the values as loaded.
     */
    private UserProfileBean tempBean;

    public MyProfileAdapter(Context context)
    {
        this.context = context;
        this.data = new ArrayList<>();
        // initData resolves strings through context, so context must be assigned before it runs.
        initData();
        inflater = LayoutInflater.from(context);
    }

    private void initData()
    {
        data.add(convertTxt(R.string.self_profile_username));
        data.add(convertTxt(R.string.self_profile_nickname));
        data.add(convertTxt(R.string.self_profile_gender));
        data.add(convertTxt(R.string.self_profile_phone_number));
        data.add(convertTxt(R.string.self_profile_birthday));
        data.add(convertTxt(R.string.self_profile_height));
        data.add(convertTxt(R.string.self_profile_weight));
        data.add(convertTxt(R.string.self_profile_step_size));
    }

    private String convertTxt(int res)
    {
        return context.getResources().getString(res);
    }

    class VhAvatar extends RecyclerView.ViewHolder
    {
        GzAvatarView ivAvatar;

        VhAvatar(View itemView)
        {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.header_self_profile_avatar);
        }
    }

    class VhOther extends RecyclerView.ViewHolder
    {
        EditText tvTypeCon;
        TextView tvTypeName;
        /**
         * Null for rows that have no watcher; otherwise removed at the start of the next bind.
         */
        TextWatcher watcher;//当前行的输入监听

        VhOther(View itemView)
        {
            super(itemView);
            tvTypeCon = itemView.findViewById(R.id.item_self_profile_tv_typecon);
            tvTypeName = itemView.findViewById(R.id.item_self_profile_tv_typename);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Only position 0 gets the avatar layout; every other position gets a field row.
        return viewType == LAYOUT_TYPE_$_AVATAR
                ? new VhAvatar(inflater.inflate(R.layout.header_self_profile_avatar, parent, false))
                : new VhOther(inflater.inflate(R.layout.item_self_profile_other, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof VhAvatar)
        {
            // RecyclerView item layout params are MarginLayoutParams, so the cast holds; the
            // avatar row gets a 5dp top margin.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            lp.topMargin = ViewUtils.dp2px(context, 5.0F);
            holder.itemView.setLayoutParams(lp);
            if (profileBean != null)
            {
                GzLog.e(TAG, "onBindViewHolder: 头像\n" + profileBean.getPic());
                ((VhAvatar) holder).ivAvatar.setImage(profileBean.getPic());
            }
            // The listener is read at click time, so setIClickEditorListener may be called after
            // binding; while it is null, taps do nothing.
            holder.itemView.setOnClickListener(v ->
            {
                if (listener != null)
                    listener.onAvatar();
            });

            return;
        }
        if (!(holder instanceof VhOther))
        {
            return;
        }
        // Position 1 maps to the first label, so position n reads index n-1.
        String cty = data.get(position - 1);
        ((VhOther) holder).tvTypeName.setText(cty);

        // Phone and username rows show no arrow; every other row gets icon_more on the right, and
        // setBounds is needed because setCompoundDrawables draws with the bounds as given.
        if (cty.equals(convertTxt(R.string.self_profile_phone_number)) || cty.equals(convertTxt(R.string.self_profile_username)))
        {
            ((VhOther) holder).tvTypeCon.setCompoundDrawables(null, null, null, null);
        } else
        {
            Drawable rightArr = context.getResources().getDrawable(R.mipmap.icon_more);
            rightArr.setBounds(0, 0, rightArr.getMinimumWidth(), rightArr.getMinimumHeight());
            ((VhOther) holder).tvTypeCon.setCompoundDrawables(null, null, rightArr, null);
        }

        // Only the nickname row takes focus from touch and shows a cursor, with a 10-character
        // limit; every other row allows 99 and is not focusable by touch, so a single tap reaches
        // the click handler below.
        int max;
        if (cty.equals(convertTxt(R.string.self_profile_nickname)))
        {
            ((VhOther) holder).tvTypeCon.setFocusableInTouchMode(true);
            ((VhOther) holder).tvTypeCon.setCursorVisible(true);
            max = 10;
        } else
        {
            ((VhOther) holder).tvTypeCon.setFocusableInTouchMode(false);
            ((VhOther) holder).tvTypeCon.setCursorVisible(false);

            max = 99;
        }

        // setFilters replaces the filters a recycled row had from its previous bind.
        InputFilter[] filters = new InputFilter[]
                {
                        new InputFilter.LengthFilter(max)
                };
        ((VhOther) holder).tvTypeCon.setFilters(filters);

        ((VhOther) holder).tvTypeCon.setOnClickListener(v ->
        {
            if (listener == null)
                return;
            VhOther hdo = ((VhOther) holder);
            // Dispatch goes by the label text at click time; username, nickname and phone match no
            // branch, so taps on them call nothing.
            String text = hdo.tvTypeName.getText().toString();
            if (text.equals(convertTxt(R.string.self_profile_gender)))//==========性别
            {
                listener.onGender(hdo.tvTypeCon);
            } else if (text.equals(convertTxt(R.string.self_profile_birthday)))//==========生日
            {
                listener.onBirthday(hdo.tvTypeCon);
            } else if (text.equals(convertTxt(R.string.self_profile_height)))//==========身高
            {
                listener.onHeight(hdo.tvTypeCon);
            } else if (text.equals(convertTxt(R.string.self_profile_weight)))//===========体重
            {
                listener.onWeight(hdo.tvTypeCon);
            } else if (text.equals(convertTxt(R.string.self_profile_step_size)))//==========步距
            {
                listener.onStepsSize(hdo.tvTypeCon);
            }
        });

        // A recycled holder drops the watcher of the row it showed before, so setting this row's
        // text below writes nothing into another field of profileBean.
        if (((VhOther) holder).watcher != null)
        {
            ((VhOther) holder).tvTypeCon.removeTextChangedListener(((VhOther) holder).watcher);
            ((VhOther) holder).watcher = null;
        }

        // Before setData no field text is set here, so a recycled row keeps its old text until a
        // profile arrives.
        if (profileBean != null)
        {
            if (cty.equals(convertTxt(R.string.self_profile_username)))
            {
                //==========用户姓名
                ((VhOther) holder).tvTypeCon.setText(profileBean.getName());
            } else if (cty.equals(convertTxt(R.string.self_profile_nickname)))
            {
                //==========用户昵称
                String nick = profileBean.getNickname() == null ? "" : profileBean.getNickname();
                ((VhOther) holder).tvTypeCon.setText(nick);
            } else if (cty.equals(convertTxt(R.string.self_profile_gender)))
            {
                //==========性别
                ((VhOther) holder).tvTypeCon.setText(profileBean.getSex());
            } else if (cty.equals(convertTxt(R.string.self_profile_birthday)))
            {
                //==========生日
                ((VhOther) holder).tvTypeCon.setText(profileBean.getBirthday());
            } else if (cty.equals(convertTxt(R.string.self_profile_height)))
            {
                //==========身高
                ((VhOther) holder).tvTypeCon.setText(profileBean.getHeight() + "cm");
            } else if (cty.equals(convertTxt(R.string.self_profile_weight)))
            {
                //==========体重
                ((VhOther) holder).tvTypeCon.setText(profileBean.getWeight() + "kg");
            } else if (cty.equals(convertTxt(R.string.self_profile_step_size)))
            {
                //===========步距
                ((VhOther) holder).tvTypeCon.setText(profileBean.getStep() + "cm");
            } else if (cty.equals(convertTxt(R.string.self_profile_phone_number)))
            {
                //===========电话
                ((VhOther) holder).tvTypeCon.setText(profileBean.getPhone());
            }
        }

        // Watchers are added only after the setText calls above, so filling the field during bind
        // does not fire them. Only the username and nickname rows get one, and each change
        // overwrites the matching field of profileBean, so getData returns the typed value.
        if (cty.equals(convertTxt(R.string.self_profile_username)))
        {
            //==========监听用户输入
            ((VhOther) holder).tvTypeCon.addTextChangedListener(((VhOther) holder).watcher = new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    if (profileBean == null)
                        return;
                    // Writes the whole current text on every change, not just the edited part.
                    profileBean.setName(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                }
            });

        } else if (cty.equals(convertTxt(R.string.self_profile_nickname)))
        {
            ((VhOther) holder).tvTypeCon.addTextChangedListener(((VhOther) holder).watcher = new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    if (profileBean == null)
                        return;
                    profileBean.setNickname(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                }
            });
        }
    }

    @Override
    public int getItemCount()
    {
        // One extra row for the avatar, so eight labels give nine rows.
        int size = data == null ? 0 : data.size();
        return size + 1;//加了个头像
    }

    @Override
    public int getItemViewType(int position)
    {
        return position == 0 ? LAYOUT_TYPE_$_AVATAR : LAYOUT_TYPE_$_OTHER;
    }

    /**
     * Shared by the avatar row and the field rows.
     */
    private IClickEditorListener listener;

    /**
     * Field callbacks receive the row's own EditText rather than a value.
     */
    public interface IClickEditorListener
    {
        void onAvatar();

        void onGender(EditText tv);

        void onBirthday(EditText tv);

        void onHeight(EditText tv);

        void onWeight(EditText tv);

        void onStepsSize(EditText tv);
    }

    public void setIClickEditorListener(IClickEditorListener listener)
    {
        this.listener = listener;
    }

    /**
     * dataNet must be non-null, since copy() is called on it; the copy becomes the baseline, and
     * notifyDataSetChanged rebinds every row from the new profile.
     */
    public void setData(UserProfileBean dataNet)
    {
        this.profileBean = dataNet;
        tempBean = dataNet.copy();
        notifyDataSetChanged();
    }

    /**
     * Returns the live object, including name and nickname edits typed since setData.
     */
    public UserProfileBean getData()
    {
        return profileBean;
    }

    /**
     * True when either profile is missing; every field check then reports a change, while
     * checkNeedSave reports that no save is needed.
     */
    private boolean checkObjDiff()
    {
        return profileBean == null || tempBean == null;
    }

    //用户名
    public boolean checkUsernameDiff()
    {
        // Null-aware compare: a null current name counts as changed only when the baseline is
        // non-null. The nickname, gender, birthday, avatar and phone checks follow the same
        // pattern.
        boolean b1 = checkObjDiff();
        boolean b2 = !b1 && (profileBean.getName() != null ? !profileBean.getName().equals(tempBean.getName()) : tempBean.getName() != null);
        return b1 || b2;
    }

    //昵称
    public boolean checkNicknameDiff()
    {
        boolean b1 = checkObjDiff();
        boolean b2 = !b1 && (profileBean.getNickname() != null ? !profileBean.getNickname().equals(tempBean.getNickname()) : tempBean.getNickname() != null);
        return b1 || b2;
    }

    //性别
    public boolean checkGendarDiff()
    {
        boolean b1 = checkObjDiff();
        boolean b2 = !b1 && (profileBean.getSex() != null ? !profileBean.getSex().equals(tempBean.getSex()) : tempBean.getSex() != null);
        return b1 || b2;

    }

    //生日
    public boolean checkBirthdayDiff()
    {
        boolean b1 = checkObjDiff();
        boolean b2 = !b1 && (profileBean.getBirthday() != null ? !profileBean.getBirthday().equals(tempBean.getBirthday()) : tempBean.getBirthday() != null);
        return b1 || b2;
    }

    //头像
    public boolean checkAvatarDiff()
    {
        boolean b1 = checkObjDiff();
        boolean b2 = !b1 && (profileBean.getPic() != null ? !profileBean.getPic().equals(tempBean.getPic()) : tempBean.getPic() != null);
        return b1 || b2;
    }

    //电话
    public boolean checkPhoneDiff()
    {
        boolean b1 = checkObjDiff();
        boolean b2 = !b1 && (profileBean.getPhone() != null ? !profileBean.getPhone().equals(tempBean.getPhone()) : tempBean.getPhone() != null);
        return b1 || b2;
    }

    //身高
    public boolean checkHeightDiff()
    {
        boolean b1 = checkObjDiff();
        // Height, weight and step size are compared with != instead of equals.
        boolean b2 = !b1 && profileBean.getHeight() != tempBean.getHeight();
        return b1 || b2;
    }

    //体重
    public boolean checkWeightDiff()
    {
        boolean b1 = checkObjDiff();
        boolean b2 = !b1 && profileBean.getWeight() != tempBean.getWeight();
        return b1 || b2;
    }

    //步距
    public boolean checkStepDiff()
    {
        boolean b1 = checkObjDiff();
        boolean b2 = !b1 && profileBean.getStep() != tempBean.getStep();
        return b1 || b2;
    }

    //比较新旧对象是否不一样,标记是否需保存数据
    public boolean checkNeedSave()
    {
        // Returns false before setData; otherwise the answer rests on UserProfileBean.equals
        // against the baseline.
        if (tempBean == null || profileBean == null)
            return false;
        return !tempBean.equals(this.profileBean);
    }
}
