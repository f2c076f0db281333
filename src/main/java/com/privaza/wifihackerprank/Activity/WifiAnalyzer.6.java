/*
 * Turns raw touch input into state changes for a four-tab screen whose drawing and timing code
 * reads the public fields below. Every event first refreshes the tracked fingers on the active
 * playfield (tabs 0 to 2). It then dispatches on the masked action: presses hit-test the buttons
 * and start drags, moves and lifts feed the per-tab handlers and the scroll offsets, and extra
 * fingers can join a two-finger gesture. Button geometry, scale and offset values are read here
 * but must be filled in elsewhere before touches arrive. All state lives in fields shared between
 * this handler and the rest of the activity.
 */
package com.privaza.wifihackerprank.Activity;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Registered as the touch listener of its views. Because onTouch always returns true, it receives
 * the whole gesture from press to lift for any view it listens to.
 */
public class WifiAnalyzer extends Activity implements View.OnTouchListener {
    /**
     * Two-entry label sets for on/off style settings. The shown handler never reads them.
     */
    public static final String[] onOffLabels = {"On", "Off"};
    public static final String[] speedLabels = {"Slow", "Normal", "Fast"};
    public static final String[] speedLabels2 = {"Slow", "Normal", "Fast"};
    public static final String[] visibilityLabels = {"On", "Off"};
    /**
     * Three menu labels, listed in the same order as the three speed labels.
     */
    public static final String[] menuItems2 = {"Speed", "Autoscale", "Clear"};
    /**
     * Each button is a rectangle: X and Y are its top-left corner and Width and Height its size,
     * all in view pixels. A hit needs strictly greater-than and less-than comparisons, so a touch
     * exactly on an edge misses the button.
     */
    public float tab2ButtonHeight;
    /**
     * Time of the current history tap, from System.currentTimeMillis(). It is compared with
     * lastTapTime against doubleTapWindow.
     */
    public long currentTapTime;
    public float tab2ButtonX;
    public float tab2ButtonY;
    public float tab2ButtonWidth;
    public float resetButtonHeight;
    public float resetButtonX;
    public float resetButtonY;
    /**
     * Copy of playfield1Offset taken when the first finger lands on tab 1, so a drag can be
     * measured from the values at its start.
     */
    public float playfield1OffsetStart;
    public float resetButtonWidth;
    public float playfield1Height;
    public float tab3ButtonHeight;
    public float playfield1X;
    public float tab3ButtonX;
    public float tab3ButtonY;
    public float graphOffsetStart;
    public float playfield0ScaleStart;
    /**
     * Plays the click sound for every button. A click plays only when clickSoundId is non-zero and
     * soundEnabled is set.
     */
    public SoundPool soundPool;
    public float tab3ButtonWidth;
    public float graphHeight;
    public float graphX;
    /**
     * Y of the first finger when it went down. dragY then follows that finger on later events.
     */
    public float firstTouchY;
    public float playfield1ScaleStart;
    /**
     * Latest Y of the finger with pointerMode 1. The pre-dispatch loop refreshes it on every event
     * while that finger stays inside the active playfield.
     */
    public float dragY;
    public float playfield1Y;
    /**
     * Y where the second finger landed. secondDragY tracks its current Y.
     */
    public float secondTouchY;
    public float playfield1Width;
    public float graphScaleStart;
    public float secondDragY;
    public float tab0ButtonHeight;
    /**
     * historyLeft, historyTop, historyRight and historyBottom bound the tab 3 history list as
     * absolute edges, not as a size.
     */
    public float historyBottom;
    public float graphTop;
    public float tab0ButtonX;
    public float graphWidth;
    public float tab0ButtonY;
    public float historyLeft;
    public float tab0ButtonWidth;
    public float historyRight;
    public float timerButtonHeight;
    public float historyTop;
    public float timerButtonX;
    public float playfield0Height;
    public float timerButtonY;
    public float playfield0X;
    public float timerButtonWidth;
    /**
     * Number of valid rows in the list. The tap in the toggle column only flips rows from 0 to
     * listRowCount minus 1.
     */
    public int listRowCount;
    public float playfield0Y;
    public float infoButtonHeight;
    public float playfield0Width;
    public float infoButtonX;
    public float listRowHeight;
    public float listTop;
    public float infoButtonY;
    public float infoButtonWidth;
    /**
     * Current list scroll in pixels, always clamped to the range 0 to listMaxScroll when this
     * handler writes it.
     */
    public float listScroll;
    public Vibrator vibrator;
    public float menuButtonHeight;
    public float menuButtonX;
    public float menuButtonY;
    public float menuButtonWidth;
    /**
     * listTouchStartTime, listTouchStartX, listTouchStartY and listScrollStart snapshot a list
     * drag. On lift they decide whether the drag counts as a short tap.
     */
    public long listTouchStartTime;
    public float listScrollStart;
    public float listTouchStartX;
    public float listTouchStartY;
    public long lastTapTime;
    public float tab1ButtonHeight;
    public float tab1ButtonX;
    public float historyRowHeight;
    public float toggleColumnX;
    public float tab1ButtonY;
    public float tab1ButtonWidth;
    public float playfield0OffsetStart;
    public float actionButtonHeight;
    /**
     * Current history scroll in pixels. Like listScroll, it is clamped to the range 0 to
     * historyMaxScroll.
     */
    public float historyScroll;
    public float actionButtonX;
    public float actionButtonY;
    public float actionButtonWidth;
    /**
     * Cleared by every tab switch and never read in this handler.
     */
    public boolean dragActive;
    public float historyScrollStart;
    public long startTime;
    public float historyTouchStartY;
    public boolean adsEnabled = true;
    public boolean running;
    public boolean loaded;
    public float playfield1Offset;
    public float playfield1Scale;
    public boolean initialized;
    public boolean historyDragging;
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Maximum gap in milliseconds between two history taps for them to count as one double tap.
     */
    public int doubleTapWindow;
    public int historyRowCount;
    public float historyMaxScroll;
    public float graphOffset;
    public float graphScale;
    /**
     * Set to 0 when altFlag is on and to 1 when it is off, at the moment the menu opens.
     */
    public int altModeIndex;
    /**
     * Derived from menuSetting when the menu opens: 0 maps to 2, 1 maps to 1, 2 maps to 0, and any
     * other value leaves it at -1.
     */
    public int focusedChannel;
    /**
     * True while the tab 0 menu is open. Presses, moves and lifts on tab 0 then go to
     * handleTouchAlt instead of the buttons behind it.
     */
    public boolean altTouchFlag;
    public float channelTwoLevel;
    public boolean animating;
    public boolean filterEnabled;
    public float playfield0Offset;
    public float playfield0Scale;
    public boolean paused;
    /**
     * Time at which the timer was last paused. elapsedTime adds the paused span to itself when the
     * timer resumes.
     */
    public long lastScanTime;
    public boolean listDragging;
    public float listMaxScroll;
    /**
     * One toggle per list row. It must hold at least listRowCount entries, because rowIndex is
     * checked only against that count.
     */
    public boolean[] cellStates;
    public boolean labelsEnabled;
    public int currentTab;
    public int channelTwoMenuIndex;
    public int menuSetting;
    public long elapsedTime;
    /**
     * Set when keepScreenOn changes. The next touch applies the window flag once and then clears
     * this field.
     */
    public boolean keepScreenPending;
    public boolean altFlag;
    public boolean actionAvailable;
    public boolean vibrationEnabled;
    public boolean drawGrid;
    public int clickSoundId;
    public float playbackRate;
    public boolean soundEnabled;
    public float soundVolume;
    public boolean keepScreenOn;
    /**
     * pointerDown, pointerMode, pointerInside and pointerIndex are indexed by pointer id, and the
     * loops here walk 20 slots. Each array therefore needs at least 20 entries.
     */
    public boolean[] pointerDown;
    /**
     * 1 marks the first finger of a playfield gesture and 2 marks the second. Slot 1 feeds dragY
     * and anything else feeds secondDragY.
     */
    public int[] pointerMode;
    public boolean[] pointerInside;
    /**
     * Fingers in the current playfield gesture: 0 when idle, 1 after a press and 2 once a second
     * finger joins.
     */
    public int activePointers;
    /**
     * Event pointer index recorded for an id when a second finger joins. The pre-dispatch loop
     * reads the finger's coordinates through it.
     */
    public int[] pointerIndex;
    public int vibrationDuration;
    public boolean vibratorAvailable;

    // Routes touches to the tab playfields, the buttons and the scrolling lists.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x;
        float y;
        // Until both flags are true, touches are swallowed: only the delay and the true return
        // below still happen.
        if (this.initialized && this.labelsEnabled) {
            if (this.keepScreenPending) {
                if (this.keepScreenOn) {
                    // Applies or removes window flag 128 according to keepScreenOn. This is done
                    // here, on the UI thread, because the window can only be changed there.
                    getWindow().addFlags(128);
                } else {
                    getWindow().clearFlags(128);
                }
                this.keepScreenPending = false;
            }
            // Latches running to true once, on the first touch after adsEnabled and drawGrid are
            // both set.
            if (this.adsEnabled && this.drawGrid && !this.running) {
                this.running = true;
            }
            // The masked action gives the gesture phase without the pointer index bits.
            // getActionIndex tells which finger a pointer-down or pointer-up is about.
            int action = event.getActionMasked();
            int index = event.getActionIndex();
            int pointerCount = event.getPointerCount();
            int id = event.getPointerId(index);
            // Caps the count at 20 so p never runs past the 20 pointer slots.
            if (pointerCount > 20) {
                pointerCount = 20;
            }
            // Refreshes dragY and secondDragY for every tracked finger before the action is
            // handled. If a finger moves onto or past the edge of the active playfield, the whole
            // gesture ends: every slot marked inside is released and activePointers drops to 0.
            for (int p = 0; p < pointerCount; p++) {
                if (this.pointerDown[p]) {
                    x = event.getX(this.pointerIndex[p]);
                    y = event.getY(this.pointerIndex[p]);
                    switch (this.currentTab) {
                        case 0:
                            if (this.pointerInside[p]) {
                                if (y <= this.playfield0Y || y >= this.playfield0Y + this.playfield0Height || x <= this.playfield0X || x >= this.playfield0X + this.playfield0Width) {
                                    this.pointerDown[p] = false;
                                    this.activePointers = 0;
                                    for (int k = 0; k < 20; k++) {
                                        if (this.pointerDown[k] && this.pointerInside[k]) {
                                            this.pointerDown[k] = false;
                                        }
                                    }
                                    break;
                                } else if (this.pointerMode[p] == 1) {
                                    this.dragY = y;
                                    break;
                                } else {
                                    this.secondDragY = y;
                                    break;
                                }
                            }
                            break;
                        // Same rule for the tab 1 playfield rectangle.
                        case 1:
                            if (this.pointerInside[p]) {
                                if (y <= this.playfield1Y || y >= this.playfield1Y + this.playfield1Height || x <= this.playfield1X || x >= this.playfield1X + this.playfield1Width) {
                                    this.pointerDown[p] = false;
                                    this.activePointers = 0;
                                    for (int k2 = 0; k2 < 20; k2++) {
                                        if (this.pointerDown[k2] && this.pointerInside[k2]) {
                                            this.pointerDown[k2] = false;
                                        }
                                    }
                                    break;
                                } else if (this.pointerMode[p] == 1) {
                                    this.dragY = y;
                                    break;
                                } else {
                                    this.secondDragY = y;
                                    break;
                                }
                            }
                            break;
                        // Tab 2 uses the graph rectangle as its playfield.
                        case 2:
                            if (this.pointerInside[p]) {
                                if (y <= this.graphTop || y >= this.graphTop + this.graphHeight || x <= this.graphX || x >= this.graphX + this.graphWidth) {
                                    this.pointerDown[p] = false;
                                    this.activePointers = 0;
                                    for (int k3 = 0; k3 < 20; k3++) {
                                        if (this.pointerDown[k3] && this.pointerInside[k3]) {
                                            this.pointerDown[k3] = false;
                                        }
                                    }
                                    break;
                                } else if (this.pointerMode[p] == 1) {
                                    this.dragY = y;
                                    break;
                                } else {
                                    this.secondDragY = y;
                                    break;
                                }
                            }
                            break;
                    }
                }
            }
            switch (action) {
                // ACTION_DOWN, the first finger of a gesture. The checks below are not exclusive,
                // so one press can both start a playfield drag and hit a button that overlaps it.
                case 0:
                    x = event.getX(index);
                    y = event.getY(index);
                    // A press inside the tab 0 playfield starts a one-finger gesture in mode 1. It
                    // snapshots scale and offset so later movement can be applied relative to this
                    // start.
                    if (this.currentTab == 0 && y > this.playfield0Y && y < this.playfield0Y + this.playfield0Height && x > this.playfield0X && x < this.playfield0X + this.playfield0Width) {
                        this.pointerDown[id] = true;
                        this.pointerInside[id] = true;
                        this.activePointers = 1;
                        this.pointerMode[id] = this.activePointers;
                        this.firstTouchY = y;
                        this.dragY = y;
                        this.playfield0ScaleStart = this.playfield0Scale;
                        this.playfield0OffsetStart = this.playfield0Offset;
                    }
                    if (this.currentTab == 1 && y > this.playfield1Y && y < this.playfield1Y + this.playfield1Height && x > this.playfield1X && x < this.playfield1X + this.playfield1Width) {
                        this.pointerDown[id] = true;
                        this.pointerInside[id] = true;
                        this.activePointers = 1;
                        this.pointerMode[id] = this.activePointers;
                        this.firstTouchY = y;
                        this.dragY = y;
                        this.playfield1ScaleStart = this.playfield1Scale;
                        this.playfield1OffsetStart = this.playfield1Offset;
                    }
                    if (this.currentTab == 2 && y > this.graphTop && y < this.graphTop + this.graphHeight && x > this.graphX && x < this.graphX + this.graphWidth) {
                        this.pointerDown[id] = true;
                        this.pointerInside[id] = true;
                        this.activePointers = 1;
                        this.pointerMode[id] = this.activePointers;
                        this.firstTouchY = y;
                        this.dragY = y;
                        this.graphScaleStart = this.graphScale;
                        this.graphOffsetStart = this.graphOffset;
                    }
                    // The timer button toggles pause. For example, pausing at 10,000 ms and
                    // resuming at 13,500 ms adds 3,500 to elapsedTime.
                    if (x > this.timerButtonX && x < this.timerButtonX + this.timerButtonWidth && y > this.timerButtonY && y < this.timerButtonY + this.timerButtonHeight) {
                        if (this.clickSoundId != 0 && this.soundEnabled) {
                            this.soundPool.play(this.clickSoundId, this.soundVolume, this.soundVolume, 0, 0, this.playbackRate);
                        }
                        if (this.vibrationEnabled && this.vibratorAvailable) {
                            this.vibrator.vibrate(this.vibrationDuration);
                        }
                        if (this.paused) {
                            this.paused = false;
                            this.elapsedTime += System.currentTimeMillis() - this.lastScanTime;
                        } else {
                            this.paused = true;
                            this.lastScanTime = System.currentTimeMillis();
                        }
                    }
                    // The reset button plays the click feedback and then opens the info dialog.
                    if (x > this.resetButtonX && x < this.resetButtonX + this.resetButtonWidth && y > this.resetButtonY && y < this.resetButtonY + this.resetButtonHeight) {
                        System.currentTimeMillis();
                        if (this.clickSoundId != 0 && this.soundEnabled) {
                            this.soundPool.play(this.clickSoundId, this.soundVolume, this.soundVolume, 0, 0, this.playbackRate);
                        }
                        if (this.vibrationEnabled && this.vibratorAvailable) {
                            this.vibrator.vibrate(this.vibrationDuration);
                        }
                        showInfoDialog();
                    }
                    if (x > this.infoButtonX && x < this.infoButtonX + this.infoButtonWidth && y > this.infoButtonY && y < this.infoButtonY + this.infoButtonHeight) {
                        System.currentTimeMillis();
                        if (this.clickSoundId != 0 && this.soundEnabled) {
                            this.soundPool.play(this.clickSoundId, this.soundVolume, this.soundVolume, 0, 0, this.playbackRate);
                        }
                        if (this.vibrationEnabled && this.vibratorAvailable) {
                            this.vibrator.vibrate(this.vibrationDuration);
                        }
                    }
                    // A tab button drops every tracked finger and drag before it switches. This
                    // stops a gesture begun on one tab from running on the next.
                    if (x > this.tab0ButtonX && x < this.tab0ButtonX + this.tab0ButtonWidth && y > this.tab0ButtonY && y < this.tab0ButtonY + this.tab0ButtonHeight) {
                        this.activePointers = 0;
                        for (int k4 = 0; k4 < 20; k4++) {
                            this.pointerDown[k4] = false;
                        }
                        this.dragActive = false;
                        this.listDragging = false;
                        this.historyDragging = false;
                        this.currentTab = 0;
                        if (this.clickSoundId != 0 && this.soundEnabled) {
                            this.soundPool.play(this.clickSoundId, this.soundVolume, this.soundVolume, 0, 0, this.playbackRate);
                        }
                        if (this.vibrationEnabled && this.vibratorAvailable) {
                            this.vibrator.vibrate(this.vibrationDuration);
                        }
                    }
                    if (x > this.tab1ButtonX && x < this.tab1ButtonX + this.tab1ButtonWidth && y > this.tab1ButtonY && y < this.tab1ButtonY + this.tab1ButtonHeight) {
                        this.activePointers = 0;
                        for (int k5 = 0; k5 < 20; k5++) {
                            this.pointerDown[k5] = false;
                        }
                        this.listDragging = false;
                        this.dragActive = false;
                        this.historyDragging = false;
                        this.currentTab = 1;
                        if (this.clickSoundId != 0 && this.soundEnabled) {
                            this.soundPool.play(this.clickSoundId, this.soundVolume, this.soundVolume, 0, 0, this.playbackRate);
                        }
                        if (this.vibrationEnabled && this.vibratorAvailable) {
                            this.vibrator.vibrate(this.vibrationDuration);
                        }
                    }
                    // Tab 2 clears the playfield and history drags but leaves listDragging as it
                    // is.
                    if (x > this.tab2ButtonX && x < this.tab2ButtonX + this.tab2ButtonWidth && y > this.tab2ButtonY && y < this.tab2ButtonY + this.tab2ButtonHeight) {
                        this.activePointers = 0;
                        for (int k6 = 0; k6 < 20; k6++) {
                            this.pointerDown[k6] = false;
                        }
                        this.dragActive = false;
                        this.historyDragging = false;
                        this.currentTab = 2;
                        if (this.clickSoundId != 0 && this.soundEnabled) {
                            this.soundPool.play(this.clickSoundId, this.soundVolume, this.soundVolume, 0, 0, this.playbackRate);
                        }
                        if (this.vibrationEnabled && this.vibratorAvailable) {
                            this.vibrator.vibrate(this.vibrationDuration);
                        }
                    }
                    // Tab 3 clears only the playfield pointers and dragActive.
                    if (x > this.tab3ButtonX && x < this.tab3ButtonX + this.tab3ButtonWidth && y > this.tab3ButtonY && y < this.tab3ButtonY + this.tab3ButtonHeight) {
                        this.activePointers = 0;
                        for (int k7 = 0; k7 < 20; k7++) {
                            this.pointerDown[k7] = false;
                        }
                        this.dragActive = false;
                        this.currentTab = 3;
                        if (this.clickSoundId != 0 && this.soundEnabled) {
                            this.soundPool.play(this.clickSoundId, this.soundVolume, this.soundVolume, 0, 0, this.playbackRate);
                        }
                        if (this.vibrationEnabled && this.vibratorAvailable) {
                            this.vibrator.vibrate(this.vibrationDuration);
                        }
                    }
                    // The action button and the menu respond only on tab 0.
                    if (this.currentTab == 0) {
                        // The action button fires once. Clearing actionAvailable makes later taps
                        // miss until other code sets it again.
                        if (x > this.actionButtonX && x < this.actionButtonX + this.actionButtonWidth && y > this.actionButtonY && y < this.actionButtonY + this.actionButtonHeight && this.actionAvailable) {
                            if (this.clickSoundId != 0 && this.soundEnabled) {
                                this.soundPool.play(this.clickSoundId, this.soundVolume, this.soundVolume, 0, 0, this.playbackRate);
                            }
                            if (this.vibrationEnabled && this.vibratorAvailable) {
                                this.vibrator.vibrate(this.vibrationDuration);
                            }
                            System.currentTimeMillis();
                            this.actionAvailable = false;
                        }
                        if (this.altTouchFlag) {
                            // A tap on the menu button closes the open menu, any other tap goes to the menu
                            if (x > this.menuButtonX && x < this.menuButtonX + this.menuButtonWidth && y > this.menuButtonY && y < this.menuButtonY + this.menuButtonHeight) {
                                this.altTouchFlag = false;
                                if (this.clickSoundId != 0 && this.soundEnabled) {
                                    this.soundPool.play(this.clickSoundId, this.soundVolume, this.soundVolume, 0, 0, this.playbackRate);
                                }
                                if (this.vibrationEnabled && this.vibratorAvailable) {
                                    this.vibrator.vibrate(this.vibrationDuration);
                                }
                            } else {
                                handleTouchAlt(x, y, 0);
                            }
                        } else if (this.channelTwoLevel < 1.0f && x > this.menuButtonX && x < this.menuButtonX + this.menuButtonWidth && y > this.menuButtonY && y < this.menuButtonY + this.menuButtonHeight) {
                            System.currentTimeMillis();
                            this.focusedChannel = -1;
                            if (this.menuSetting == 0) {
                                this.focusedChannel = 2;
                            }
                            if (this.menuSetting == 1) {
                                this.focusedChannel = 1;
                            }
                            if (this.menuSetting == 2) {
                                this.focusedChannel = 0;
                            }
                            if (this.altFlag) {
                                this.altModeIndex = 0;
                            } else {
                                this.altModeIndex = 1;
                            }
                            this.channelTwoMenuIndex = -1;
                            this.altTouchFlag = true;
                            if (this.clickSoundId != 0 && this.soundEnabled) {
                                this.soundPool.play(this.clickSoundId, this.soundVolume, this.soundVolume, 0, 0, this.playbackRate);
                            }
                            if (this.vibrationEnabled && this.vibratorAvailable) {
                                this.vibrator.vibrate(this.vibrationDuration);
                            }
                        }
                    }
                    // A press in the tab 3 history area starts a scroll drag and finds the row
                    // under the finger. For example, with historyTop 200, scroll 150, row height
                    // 50 and y 330, (330 - 200 + 150) / 50 = 5.6, which floors to row 5.
                    if (this.currentTab == 3 && x > this.historyLeft && x < this.historyRight && y > this.historyTop && y < this.historyBottom) {
                        this.historyTouchStartY = y;
                        this.historyScrollStart = this.historyScroll;
                        this.historyDragging = true;
                        int tappedRow = (int) Math.floor((y - this.historyTop + this.historyScrollStart) / this.historyRowHeight);
                        if (tappedRow >= 0 && tappedRow < this.historyRowCount) {
                            this.currentTapTime = System.currentTimeMillis();
                            if (this.currentTapTime - this.lastTapTime < this.doubleTapWindow) {
                                float tolerance = this.historyRowHeight * 0.5f;
                                if (Math.abs(x - this.lastTouchX) < tolerance) {
                                    Math.abs(y - this.lastTouchY);
                                }
                            }
                            // Records this tap's position and time whether or not it fell inside
                            // the double-tap window. The next tap is always compared with the
                            // latest one.
                            this.lastTouchX = x;
                            this.lastTouchY = y;
                            this.lastTapTime = this.currentTapTime;
                        }
                    }
                    break;
                // ACTION_UP, the last finger lifting. The open tab handler gets phase code 2 to
                // finish its gesture.
                case 1:
                    x = event.getX(index);
                    y = event.getY(index);
                    if (this.currentTab == 0 && this.altTouchFlag) {
                        handleTouchAlt(x, y, 2);
                    }
                    if (this.currentTab == 1 && this.filterEnabled) {
                        handleTouch(x, y, 2);
                    }
                    if (this.currentTab == 2 && this.animating) {
                        handleTouchPanel(x, y, 2);
                    }
                    // Lifting a finger that belonged to the playfield gesture releases every
                    // finger in that gesture, not only this one.
                    if (this.pointerDown[id]) {
                        if (this.pointerInside[id]) {
                            this.activePointers = 0;
                            for (int k73 = 0; k73 < 20; k73++) {
                                if (this.pointerDown[k73] && this.pointerInside[k73]) {
                                    this.pointerDown[k73] = false;
                                }
                            }
                        }
                        this.pointerDown[id] = false;
                    }
                    if (this.listDragging) {
                        // The final scroll is the start scroll minus the finger travel, clamped to
                        // the range. For example, start 100 and travel 30 give 70, while travel
                        // -500 gives 600, which is cut to listMaxScroll.
                        float delta = y - this.listTouchStartY;
                        float f = (this.listScrollStart - delta) > this.listMaxScroll ? this.listMaxScroll : this.listScrollStart - delta;
                        this.listScroll = f < 0.0f ? 0.0f : f;
                        this.listDragging = false;
                        // A short tap in the toggle column flips the state of the tapped row
                        if (this.listTouchStartX > this.toggleColumnX && x > this.toggleColumnX && System.currentTimeMillis() - this.listTouchStartTime < 3000L && delta < 1.5f * this.listRowHeight) {
                            // Maps the lift point to a row using the new scroll. For example,
                            // scroll 120, y 400, listTop 300 and row height 40 give (120 + 400 -
                            // 300) / 40 = 5.5, which is row 5.
                            int rowIndex = (int) Math.floor((this.listScroll + y - this.listTop) / this.listRowHeight);
                            if (rowIndex >= 0 && rowIndex < this.listRowCount) {
                                this.cellStates[rowIndex] = !this.cellStates[rowIndex];
                                if (this.clickSoundId != 0 && this.soundEnabled) {
                                    this.soundPool.play(this.clickSoundId, this.soundVolume, this.soundVolume, 0, 0, this.playbackRate);
                                }
                                if (this.vibrationEnabled && this.vibratorAvailable) {
                                    this.vibrator.vibrate(this.vibrationDuration);
                                }
                            }
                        }
                    }
                    if (this.historyDragging) {
                        // Same clamped arithmetic as the list: the history scroll ends at its
                        // start value minus the vertical travel, between 0 and historyMaxScroll.
                        float gap = y - this.historyTouchStartY;
                        float f1 = (this.historyScrollStart - gap) > this.historyMaxScroll ? this.historyMaxScroll : this.historyScrollStart - gap;
                        this.historyScroll = f1 < 0.0f ? 0.0f : f1;
                        this.historyDragging = false;
                        break;
                    }
                    break;
                // ACTION_MOVE. Handlers get phase code 1, and open list or history drags follow
                // the finger with the same clamping used on lift.
                case 2:
                    x = event.getX(index);
                    y = event.getY(index);
                    if (this.currentTab == 0 && this.altTouchFlag) {
                        handleTouchAlt(x, y, 1);
                    }
                    if (this.currentTab == 1 && this.filterEnabled) {
                        handleTouch(x, y, 1);
                    }
                    if (this.currentTab == 2 && this.animating) {
                        handleTouchPanel(x, y, 1);
                    }
                    if (this.listDragging) {
                        float amount = y - this.listTouchStartY;
                        float f2 = (this.listScrollStart - amount) > this.listMaxScroll ? this.listMaxScroll : this.listScrollStart - amount;
                        this.listScroll = f2 < 0.0f ? 0.0f : f2;
                    }
                    if (this.historyDragging) {
                        float dy2 = y - this.historyTouchStartY;
                        float f3 = (this.historyScrollStart - dy2) > this.historyMaxScroll ? this.historyMaxScroll : this.historyScrollStart - dy2;
                        this.historyScroll = f3 < 0.0f ? 0.0f : f3;
                        break;
                    }
                    break;
                // ACTION_CANCEL. Besides releasing the playfield fingers it also ends scrolling,
                // the panel animation and the open menu, so no stale state survives a
                // system-cancelled gesture.
                case 3:
                    if (this.pointerDown[id]) {
                        if (this.pointerInside[id]) {
                            this.activePointers = 0;
                            for (int k72 = 0; k72 < 20; k72++) {
                                if (this.pointerDown[k72] && this.pointerInside[k72]) {
                                    this.pointerDown[k72] = false;
                                }
                            }
                        }
                        this.pointerDown[id] = false;
                    }
                    this.listDragging = false;
                    this.historyDragging = false;
                    this.animating = false;
                    this.altTouchFlag = false;
                    break;
                // ACTION_POINTER_DOWN, an extra finger. It joins only if it lands inside the
                // active playfield while exactly one finger is already tracked. That makes it
                // finger 2 and records its start Y, and any further finger is refused.
                case 5:
                    x = event.getX(index);
                    y = event.getY(index);
                    if (!this.pointerDown[id]) {
                        this.pointerDown[id] = false;
                        this.pointerInside[id] = false;
                        // Stores the event index for this id so the pre-dispatch loop can read its
                        // coordinates on later events.
                        this.pointerIndex[id] = index;
                        switch (this.currentTab) {
                            case 0:
                                if (y > this.playfield0Y && y < this.playfield0Y + this.playfield0Height && x > this.playfield0X && x < this.playfield0X + this.playfield0Width) {
                                    if (this.activePointers != 1) {
                                        this.pointerDown[id] = false;
                                    } else {
                                        this.pointerDown[id] = true;
                                        this.pointerInside[id] = true;
                                        this.activePointers++;
                                        this.pointerMode[id] = this.activePointers;
                                        if (this.pointerMode[id] == 1) {
                                            this.firstTouchY = y;
                                            this.dragY = y;
                                        } else {
                                            this.secondTouchY = y;
                                            this.secondDragY = y;
                                        }
                                    }
                                }
                                break;
                            case 1:
                                if (y > this.playfield1Y && y < this.playfield1Y + this.playfield1Height && x > this.playfield1X && x < this.playfield1X + this.playfield1Width) {
                                    if (this.activePointers != 1) {
                                        this.pointerDown[id] = false;
                                    } else {
                                        this.pointerDown[id] = true;
                                        this.pointerInside[id] = true;
                                        this.activePointers++;
                                        this.pointerMode[id] = this.activePointers;
                                        if (this.pointerMode[id] == 1) {
                                            this.firstTouchY = y;
                                            this.dragY = y;
                                        } else {
                                            this.secondTouchY = y;
                                            this.secondDragY = y;
                                        }
                                    }
                                }
                                break;
                            case 2:
                                if (y > this.graphTop && y < this.graphTop + this.graphHeight && x > this.graphX && x < this.graphX + this.graphWidth) {
                                    if (this.activePointers != 1) {
                                        this.pointerDown[id] = false;
                                    } else {
                                        this.pointerDown[id] = true;
                                        this.pointerInside[id] = true;
                                        this.activePointers++;
                                        this.pointerMode[id] = this.activePointers;
                                        if (this.pointerMode[id] == 1) {
                                            this.firstTouchY = y;
                                            this.dragY = y;
                                        } else {
                                            this.secondTouchY = y;
                                            this.secondDragY = y;
                                        }
                                    }
                                }
                                break;
                        }
                    }
                    break;
                // ACTION_POINTER_UP. As with the final lift, one playfield finger leaving ends the
                // whole gesture. Any list or history drag also stops.
                case 6:
                    if (this.pointerDown[id]) {
                        if (this.pointerInside[id]) {
                            this.activePointers = 0;
                            for (int k8 = 0; k8 < 20; k8++) {
                                if (this.pointerDown[k8] && this.pointerInside[k8]) {
                                    this.pointerDown[k8] = false;
                                }
                            }
                        }
                        this.pointerDown[id] = false;
                    }
                    this.listDragging = false;
                    this.historyDragging = false;
                    break;
            }
        }
        try {
            // Every call, including the swallowed ones, blocks the calling thread for 20 ms before
            // returning, which limits how often touch events are processed.
            Thread.sleep(20L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Returning true consumes the event, so the view keeps sending the rest of the gesture to
        // this listener.
        return true;
    }
}
