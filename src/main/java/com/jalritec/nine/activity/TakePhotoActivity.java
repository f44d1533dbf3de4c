package com.jalritec.nine.activity;

/**
 * Route /home/TakePhotoActivity, the real-person photo step. Nothing opens it by class: it is
 * BeforeTakePhotoActivity's page, which opens the camera itself.
 */
public class TakePhotoActivity extends BeforeTakePhotoActivity {
}
