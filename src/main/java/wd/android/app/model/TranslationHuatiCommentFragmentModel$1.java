package wd.android.app.model;
