package com.alnonia.videotracker.util;

public class UniqueIDGenerator {
}
