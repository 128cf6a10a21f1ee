package com.alnonia.videotracker.debug;

public class DefaultTextTracer implements ITextTracer {
}
