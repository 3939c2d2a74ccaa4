/*
 * Consent screen shown before the app's main screen. initView builds two texts whose bracketed
 * titles are tappable spans, opening UserPersonalActivity or UserPrivacyActivity. onViewClicked
 * handles the accept and decline buttons. Accepting calls sHelper.setIsAgreement(true), stores the
 * string "1" under Config.JPUSH_STATUS, starts MainActivity and closes this screen; declining only
 * closes it.
 */
package com.galvirix.luchengjia.ui.activity.login;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirix.luchengjia.MainActivity;
import com.galvirix.luchengjia.R;
import com.galvirix.luchengjia.base.BaseActivity;
import com.galvirix.luchengjia.common.Config;
import com.galvirix.luchengjia.ui.activity.my.UserPersonalActivity;
import com.galvirix.luchengjia.ui.activity.my.UserPrivacyActivity;
import com.galvirix.myutilslibrary.utils.SPUtils;

public class AgreementActivity extends BaseActivity {


    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_agreement_ok)
    TextView tvAgreementOk;
    @BindView(R.id.tv_agreement_no)
    TextView tvAgreementNo;
    @BindView(R.id.tv_agreement_text)
    TextView tvAgreementText;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBar();
        // Span offsets below count characters from 0 in this exact sentence, so any edit to the
        // wording needs the offsets recounted.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("我们依据相关法律制定了《用户协议》和《隐私协议》，请您在点击同意之前仔细阅读并充分理解相关条款。");

        // 11 to 17, end exclusive, covers 《用户协议》: 我们依据相关法律制定了 fills indices 0 to 10, 《 is 11 and 》
        // is 16.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(AgreementActivity.this, UserPersonalActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_main_selected,null));
                ds.setUnderlineText(false);
            }
        }, 11, 17, 0);

        // 18 to 24 covers 《隐私协议》: 和 sits at 17, 《 at 18 and 》 at 23.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(AgreementActivity.this, UserPrivacyActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_main_selected,null));
                ds.setUnderlineText(false);
            }
        }, 18, 24, 0);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, and
        // the titles would not open anything.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(builder, TextView.BufferType.SPANNABLE);


        SpannableStringBuilder builder1 = new SpannableStringBuilder();
        builder1.append("我们将通过《隐私协议》向您说明：");
        // 5 to 11 covers 《隐私协议》 here, since 我们将通过 fills indices 0 to 4.
        builder1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(AgreementActivity.this, UserPrivacyActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_main_selected,null));
                ds.setUnderlineText(false);
            }
        }, 5, 11, 0);

        tvAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreementText.setText(builder1, TextView.BufferType.SPANNABLE);
    }


    @OnClick({R.id.tv_agreement_ok, R.id.tv_agreement_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement_ok:
                // Both values are written before MainActivity starts. finish then removes this
                // screen, so Back does not return to it.
                sHelper.setIsAgreement(true);
                // The value is stored as the string "1", not as an int, so readers must compare
                // against the string.
                SPUtils.put(this, Config.JPUSH_STATUS, ""+1);
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_agreement_no:
                // Declining writes nothing, so the stored consent state stays as it was.
                finish();
                break;
        }
    }

}
