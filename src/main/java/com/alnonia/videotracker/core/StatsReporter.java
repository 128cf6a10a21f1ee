package com.alnonia.videotracker.core;

public class StatsReporter {
}
