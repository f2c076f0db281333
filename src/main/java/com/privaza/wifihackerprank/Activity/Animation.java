/*
 * Plays a timed sequence of scripted terminal-style texts on one screen, then opens
 * PasswordActivity with the incoming "Value" extra and a random string. onCreate posts six
 * runnables on one Handler at fixed delays from one to nine and a half seconds; each fills one
 * TextView and scrolls the ScrollView to the bottom. All steps run on the main thread in delay
 * order. Pressing Back clears every pending step from that same handler and returns to
 * SecondActivity.
 */
package com.privaza.wifihackerprank.Activity;

import a.b.h.a.m;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.widget.ScrollView;
import android.widget.TextView;

import java.math.BigInteger;
import java.security.SecureRandom;

import pkapplab.nits.wifihackerprank.R;

public class Animation extends m {
    public TextView statusText, introText, packetText, speedText, congratsText;
    /**
     * Replaced in onCreate; onBackPressed reads this field, so it clears the very handler the
     * steps were posted on.
     */
    public Handler handler = new Handler();
    public ScrollView scrollView;
   public String value;

    @Override
    public void onBackPressed() {
        // The steps still pending, the password screen among them, are dropped with this screen.
        handler.removeCallbacksAndMessages(null);

        // Back goes explicitly to SecondActivity rather than relying on the back stack, and finish
        // removes this screen.
        Intent intent = new Intent(this, SecondActivity.class);
        startActivity(intent);

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_animation);

        // If the extra is absent this is null, and the concatenations below then show the text
        // "null".
        value = getIntent().getStringExtra("Value");
        scrollView = (ScrollView) findViewById(R.id.scrollview1);
        statusText = (TextView) findViewById(R.id.animation1);
        introText = (TextView) findViewById(R.id.textView1);
        packetText = (TextView) findViewById(R.id.textView2);
        speedText = (TextView) findViewById(R.id.textView3);
        congratsText = (TextView) findViewById(R.id.textView4);

        statusText.setMovementMethod(new ScrollingMovementMethod());
        handler = new Handler();
        // Delays all count from onCreate, so the steps land at 1000, 2000, 3500, 5500 and 8000 ms
        // regardless of how long each takes.
        handler.postDelayed(new ProcessingRunnable(), 1000);
        handler.postDelayed(new IntroRunnable(), 2000);
        handler.postDelayed(new PacketRunnable(), 3500);
        handler.postDelayed(new SpeedRunnable(), 5500);
        handler.postDelayed(new CongratsRunnable(), 8000);
        // Posted on the same handler, so Back drops it together with the steps.
        handler.postDelayed(new PasswordRunnable(), 9500);
    }

    class PasswordRunnable implements Runnable {
        @Override
        public void run() {

            SecureRandom random = new SecureRandom();
            // BigInteger(50, random) is uniform in 0 to 2^50 - 1; in base 32 each digit carries 5
            // bits, so the string has at most 10 digits, fewer when leading bits are zero.
            String text = new BigInteger(50, random).toString(32);
            Intent intent = new Intent(Animation.this, PasswordActivity.class);
            intent.putExtra("key", value);
            intent.putExtra("pass", text);
            // This screen is not finished here, so it stays beneath PasswordActivity in the back
            // stack.
            startActivity(intent);
        }
    }

    class ProcessingRunnable implements Runnable {
        @Override
        public void run() {
            statusText.setTextColor(Color.GREEN);
            statusText.setText("Processing " + " " + value + ". . . . " + "\n" + " initializing. . . " + "\n" + " ");
            // Overrides the GREEN set two lines above; the later color is what shows.
            statusText.setTextColor(Color.parseColor("#41f04c"));
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }
    }

    class IntroRunnable implements Runnable {
        @Override
        public void run() {
            // Fills the intro TextView once; the text is static apart from nothing dynamic, and
            // scrolling follows so the new lines come into view.
            introText.setText("Introduction:" + "Aircracking is on 802.11 WEP and WPA-PSK keys cracking program that can recover keys once enough data packets have been captured." +
                    " \n There are so many people out there who are using WiFi at there home and at offices.Wifi Hacker Plus works with any line  controller whose driver supports interface monitering wifi and can make 002.131a 402.15ff and c02.11dd traffics speed. The code runs under Linux and MAc also win: the Linux packed is for Open cart and has also ported in the kkdd and RRtt Versions and a proof of concept ports  have been created to the iphone. It implements the standard FMS attck along with some optimizations like Korek." +
                    "\n  ifconfig wlan0 up aireplay-10 -e network -a 00:13:10:30:24:9C -h \n 00:11:22:33:44:55 \n Sending Authentication Request \n Authentication successful \n Association successful... \n Process Completed... \n Generating Password...");
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            introText.setTextColor(Color.parseColor("#41f04c"));
        }
    }

    class PacketRunnable implements Runnable {
        @Override
        public void run() {
            packetText.setTextColor(Color.parseColor("#41f04c"));
            // The only step besides ProcessingRunnable that embeds value in its text.
            packetText.setText("Dispatching Network Pack \n " +
                    "Analyzing singal. . . . \n " +
                    "ff3-cc707 off t5 -f  " + "\n " + "\n " +
                    "Specifing Network strength. . . . \n " +
                    " signal-c/data/wifi/dictionary get out.cav /n st-k started getting signal \n " +
                    "reply -0 0 -a rb0 /n reply +1 0 -f " + value + "\n " +
                    "Sending Authentication Request on server ");
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }
    }

    class SpeedRunnable implements Runnable {
        @Override
        public void run() {
            speedText.setText("Appling wifi Speed \n " +
                    "getting Authentication response on server \n " +
                    "Association Successfull Cracking \n " +
                    "Analyzing Data . . .  ");
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            speedText.setTextColor(Color.parseColor("#41f04c"));
        }
    }
    class CongratsRunnable implements Runnable {
        @Override
        public void run() {
            // Last text step; PasswordRunnable follows 1.5 s later.
            congratsText.setText("Congratulations. . .!! " +"\n "+
                    "ipconfig Wklan0hwgh internet working" + " \n " +
                    "ifconfigf wlanf0 up plus \n " + "Congratulation !! Hack successfully !! enjoy :-) ");
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            congratsText.setTextColor(Color.parseColor("#41f04c"));

        }
    }

}
