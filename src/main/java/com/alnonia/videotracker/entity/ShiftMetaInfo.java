package com.alnonia.videotracker.entity;

/**
 * The stream facts of a time-shift play.
 */
public class ShiftMetaInfo extends MetaInfo {
}
