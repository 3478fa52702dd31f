package com.kuaishou.athena.business.chat.photo;

import com.kuaishou.athena.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The photo grid asked to refresh before its view (and so its adapter) exists. */
@RunWith(AppTestRunner.class)
public class MessagePickPhotoFragmentTest {
    @Test
    public void refreshingBeforeTheViewExistsDoesNothing() {
        new MessagePickPhotoFragment().refreshView();
    }
}
