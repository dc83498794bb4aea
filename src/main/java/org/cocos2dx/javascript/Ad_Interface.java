package org.cocos2dx.javascript;

/**
 * What each ad wrapper offers the activity: set up, show and close its ad, and the game's
 * callbacks for a failed or closed ad.
 */
public interface Ad_Interface {
    void init_ad(AppActivity activity);

    void show_ad(AppActivity activity);

    void close_ad(AppActivity activity);

    void set_fail_event(Runnable r);

    void set_close_event(Runnable r);

    int get_state();

    String get_ad_id();
}
