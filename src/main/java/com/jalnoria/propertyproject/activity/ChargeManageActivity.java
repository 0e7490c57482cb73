/*
 * Renders a payment QR code for a repair order. At start it reads the order's room, amount, order
 * number and phone from one of two JSON intent extras. Tapping the Alipay or WeChat button records
 * the pay type and calls the presenter. The presenter gets its request values from this activity's
 * IPayView getters and delivers the reply to getMsg. getMsg encodes the reply's pay URL as a
 * 100×100 QR bitmap with the launcher icon drawn in its centre.
 */
package com.jalnoria.propertyproject.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.base.BaseActivity;
import com.jalnoria.propertyproject.bean.pay.PayBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairCompleteBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairListBean;
import com.jalnoria.propertyproject.presenter.PayPresenter;
import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.view.IView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 二维码缴费
 *  根据缴费码动态生成缴费二维码图片
 **/
public class ChargeManageActivity extends BaseActivity implements IView.IPayView {
    @BindView(R.id.activity_charge_manage_iv)
    ImageView qrCodeIv;
    @BindView(R.id.activity_charge_manage_aliPay_Tv)
    TextView aliPayTv;
    @BindView(R.id.activity_charge_manage_wxPay_Tv)
    TextView wxPayTv;

    // 微信 - wxpay; 支付宝 - alipay;
    String payType;
    /**
     * These stay null unless one of the two extras handled in initLisener is present.
     */
    String amount;
    String roomId;
    String repairNo;
    String phone;

    /**
     * Built with this activity as its view, so it can read the getters below and call getMsg back.
     */
    private PayPresenter payPresenter = new PayPresenter(this);


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_manage);
        ButterKnife.bind(this);

        registerBack();

        initViewBind();

        initLisener();
    }

    /**
     * Requires the intent to carry extras, because getExtras() is dereferenced directly. The
     * "response" extra, sent by the repair-complete screen, is checked before "noPay", the
     * pending-payment case, so if both are present "response" wins.
     */
    private void initLisener() {
        if (getIntent().getExtras().getString("response")!=null){
            Bundle extras = getIntent().getExtras();
            String response = extras.getString("response");
            RepairCompleteBean.ResultBean msg = new Gson().fromJson(response, RepairCompleteBean.ResultBean.class);
            //维修完成页传来的msg
            roomId = msg.getRoomId();
            amount = String.valueOf(msg.getAmount());
            repairNo = msg.getRepairNo();
            phone = msg.getPayPhone();
        }else if (getIntent().getExtras().getString("noPay")!=null){
            // The pending-payment JSON has a different shape, so it is parsed with another class
            // and other getter names.
            Bundle extras = getIntent().getExtras();
            String response = extras.getString("noPay");
            RepairListBean.ResultBean msg = new Gson().fromJson(response, RepairListBean.ResultBean.class);
            //待支付的msg
            roomId = msg.getRoomId();
            // The amount due is the labour fee plus the material fee, converted to a string.
            amount = String.valueOf(msg.getRepairCharge().getRepairManHourfee() + msg.getRepairCharge().getRepairMaterialFee());
            repairNo = msg.getNo();
            phone = msg.getMobile();
        }


    }

    private void initViewBind() {
        //设置标题
        setActivityTitle("扫二维码缴费");

    }

    @Override
    public String mobile() {
        return phone;
    }

    @Override
    public String payType() {
        return payType;
    }

    @Override
    public String roomId() {
        return roomId;
    }

    @Override
    public String payFee() {
        return amount;
    }

    /**
     * Always sends the fixed bill type "3", whatever the chosen payment channel.
     */
    @Override
    public String billType() {
        return "3";
    }

    @Override
    public String repairOrder() {
        return repairNo;
    }

    @Override
    public void showToast(String s) {
        BToast.showText(this, s);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void closeDispose(Disposable d) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getMsg(PayBean msg) {
        // A null result means the request gave no pay URL, so the server message is shown instead
        // of a code.
        if (msg.getResult() != null) {
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            Bitmap qrImage = createQRImage(msg.getResult().getPay_url(), 100, 100, logo);
            qrCodeIv.setImageBitmap(qrImage);
        } else {
            BToast.showText(this, msg.getMessage());
        }
    }

    /**
     * Each button stores its channel in payType before calling pay(), so the presenter reads the
     * channel that was just chosen.
     */
    @OnClick({R.id.activity_charge_manage_aliPay_Tv, R.id.activity_charge_manage_wxPay_Tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_charge_manage_aliPay_Tv:
                //支付宝
                payType = "alipay";
                payPresenter.pay();
                break;
            case R.id.activity_charge_manage_wxPay_Tv:
                //微信
                payType = "wxpay";
                payPresenter.pay();
                break;
        }
    }


    /**
     * Encodes url into a widthPix × heightPix bitmap and draws logoBm over its centre when one is
     * given. It returns null if encoding or drawing fails: a WriterException leaves bitMatrix
     * null, so bitMatrix.get throws, and the outer catch returns null.
     */
    public static Bitmap createQRImage(String url, final int widthPix,
                                       final int heightPix, Bitmap logoBm) {
        try {
            Map<EncodeHintType, Object> hst = new HashMap<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置字符编码
            // Level H is the highest QR error correction, so the code can still be read with the
            // centre covered by the logo.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); //设置二维码容错性
            // Keeps the quiet border around the code to one module.
            hst.put(EncodeHintType.MARGIN, 1);

            // 图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = null;
            try {
                bitMatrix = new QRCodeWriter().encode(url,
                        BarcodeFormat.QR_CODE, widthPix, heightPix, hst);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            // Pixels are stored row by row, so (x, y) lands at y * widthPix + x; for width 100, x
            // = 5 and y = 2 give index 205.
            int[] pixels = new int[widthPix * heightPix];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Set modules become opaque black and all other pixels opaque white.
                        pixels[y * widthPix + x] = 0xff000000;
                    } else
                        pixels[y * widthPix + x] = 0xffffffff;
                }
            }

            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix,
                    Bitmap.Config.ARGB_8888);
            // A stride of widthPix matches the row-by-row layout of the pixels array.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);

            if (logoBm != null) {
                bitmap = Logo(bitmap, logoBm);
            }

            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }




    /**
     * Draws bitmap2 shrunk to a fifth of bitmap1's width, centred on a copy of bitmap1. It returns
     * null when bitmap1 is null or has zero size, and bitmap1 itself when bitmap2 is null or has
     * zero size.
     */
    private static Bitmap Logo(Bitmap bitmap1, Bitmap bitmap2) {
        if (bitmap1 == null) {
            return null;
        }
        if (bitmap2 == null) {
            return bitmap1;
        }
        int width1 = bitmap1.getWidth();
        int height1 = bitmap1.getHeight();

        int width2 = bitmap2.getWidth();
        int height2 = bitmap2.getHeight();

        if (width1 == 0 || height1 == 0) {
            return null;
        }

       if(width2==0||height2==0){
           return bitmap1;
       }


        // logo大小为二维码整体大小的1/5
        float scaleSize = ((float) width1) / 5 / width2;
        Bitmap newBitmap = Bitmap.createBitmap(width1, height1,
                Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(bitmap1, 0, 0, null);
            // The scale factor is width1 / 5 / width2, and it is applied about the centre. With a
            // 100 px code and a 50 px logo the factor is 0.4, so the logo drawn at offset 25 ends
            // up 20 px wide and spans 40 to 60, centred.
            canvas.scale(scaleSize, scaleSize, width1 / 2, height1 / 2);
            // Offsets centre the unscaled logo, and scaling about the centre keeps it centred.
            canvas.drawBitmap(bitmap2, (width1 - width2) / 2,
                    (height1 - height2) / 2, null);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // On a drawing failure the caller gets null instead of a partly drawn bitmap.
            newBitmap = null;
            e.getStackTrace();
        }

        return newBitmap;
    }



}
