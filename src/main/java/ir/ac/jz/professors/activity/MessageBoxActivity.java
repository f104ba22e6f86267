/*
 * Message box screen: a two-page pager with the inbox and sent lists, tabs bound to that pager,
 * and a button that opens the compose screen with no extras, so it writes a new message rather
 * than a reply.
 */
package ir.ac.jz.professors.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import ir.ac.jz.professors.R;
import unnamed.MainDrawerActivity;
import unnamed.MessageListFragment;
import unnamed.SentMessageListFragment;
import unnamed.ViewFormatter;

/**
 * The inbox and sent messages in two tabs, and a button that writes a new message.
 */
public class MessageBoxActivity extends MainDrawerActivity {
    private ImageView rightIcon, leftIcon;

    @Override
    protected ImageView getDrawerButton() {
        return rightIcon;
    }

    @Override
    protected ImageView getBackButton() {
        return leftIcon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.ac_message_box);
        rightIcon = (ImageView) findViewById(R.id.menu_button);
        leftIcon = (ImageView) findViewById(R.id.back_button);
        super.onCreate(savedInstanceState);
        ViewPager pager = (ViewPager) findViewById(R.id.message_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the inbox and any other position the sent list; with getCount at
                // 2, only position 1 reaches the second branch. FragmentPagerAdapter calls getItem
                // only when it holds no fragment for that page yet.
                return position == 0 ? new MessageListFragment() : new SentMessageListFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.inbox : R.string.sent);
            }
        });
        TabLayout tabs = (TabLayout) findViewById(R.id.message_tabs);
        // setupWithViewPager makes one tab per page, titled from getPageTitle, so the styling on
        // the next line runs after those tabs exist.
        tabs.setupWithViewPager(pager);
        ViewFormatter.styleTabs(this, tabs);
        findViewById(R.id.new_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MessageBoxActivity.this, MessageSendActivity.class));
            }
        });
    }
}
