package com.zentaria.iportal.api;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class CaptchaGenerator {
	
	private String code;
	
	//生成随机数
	private Random random = new Random();
	
	//图片宽度 像素单位
	private int width = 100;
	
	//图片高度
	private int height = 50;
	
	//字符左边边距，也就是starX坐标
	private int paddingLeft = 10;
	
	//字符Left的偏移量
	private int xJitter = 15 ;
	
	//字符Top的基准位置
	private int baseY = 30 ;
	
	//字符Top的偏移量
	private int yJitter = 20 ;
	
    // 字符的个数
    private int length = 4 ;
    
    //画布x坐标。 其实也是起始绘制横坐标
	private int x = 0;
    //画布y坐标。主要对于绘制竖坐标
	private int y ;
	
	// 干扰线数量
    private int lineCount = 2 ;
   
	// 字体大小
    private int fontSize = 30 ;
    
    private static CaptchaGenerator instance;

    public static CaptchaGenerator getInstance() {
        if (instance == null )
            instance = new CaptchaGenerator();
        return instance;
    }
    
	/**
	 * 随机颜色
	 * @param factor
	 * @return random color
	 */
	private int randomColor(int factor) {
		int r = random.nextInt(256) / factor;
		int g = random.nextInt(256) / factor;
		int b = random.nextInt(256) / factor;
		return Color.rgb(r, g, b);
	}
	// 绘制干扰线
    private void drawNoiseLine(Canvas g, Paint p) {
        // 设置线条的颜色
        int color = randomTextColor();
        // 获取线条的x,y坐标
        int x1 = random.nextInt( width);
        int y1 = random.nextInt( height);
        int x2 = random.nextInt( width);
        int y2 = random.nextInt( height);
        p.setStrokeWidth(1);
        p.setColor(color);
        g.drawLine(x1, y1, x2, y2, p);
	}

	/**
	 * 干扰项(验证码的颜色,空心,字体倾斜）
	 * @param p
	 */
	private void applyRandomStyle(Paint p) {
		// code's color
		p.setColor(randomTextColor());
		// the way is hollow or solid
		p.setFakeBoldText(random.nextBoolean());
		// the skew between chars
		float skewX = random.nextInt(11) / 10f;
		skewX = random.nextBoolean() ? skewX : -skewX;
		p.setTextSkewX(skewX); // float
		p.setStrikeThruText(true); // crude line go through the code
	}
	
	/**
	 * 生成随机验证码
	 * @return
	 */
	private String generateCode() {
		StringBuilder buffer = new StringBuilder();
		for (int i = 0; i < length; i++) {
			buffer.append(random.nextInt(10));
		}
		return buffer.toString();
	}
	
	private int randomTextColor() {
		return randomColor(1);
	}
	
	private void resetXY() { 
		x += paddingLeft + random.nextInt(xJitter);
		y = baseY + random.nextInt(yJitter);
		
	}
	/**
	 * 生成验证码图片
	 */
	public Bitmap generate(){
		//绘制初始化
		x = 0;
		//1.创建bitmap画布
		Bitmap bitmap = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bitmap);
		code =  generateCode();
		//2. 画布背景：白色
		c.drawColor(Color.WHITE);
		Paint paint = new Paint();
		paint.setTextSize(fontSize);
		paint.setTextAlign(Paint.Align.CENTER);
		//3.设置文字，相同验证码颜色的随机性，字体
		for(int i=0 ;i<code.length();i++){
			// 4. 验证码的颜色,空心,字体倾斜
			applyRandomStyle(paint);
			// 5.更新x, y坐標
			resetXY();
			c.drawText(code.charAt(i)+"", i * 25 + paddingLeft, baseY, paint);
		}
		// 6.干扰线
		for (int i = 0; i < lineCount; i++) {
			drawNoiseLine(c, paint);
		}
		//7.保存
		c.save(Canvas.ALL_SAVE_FLAG); //保存全部
		//8.恢复
		c.restore();
		return bitmap;
	}

    
	/**
	 * 将随机验证码返回
	 * @return
	 */
	public String getCode() {
		return code;
	}

}
