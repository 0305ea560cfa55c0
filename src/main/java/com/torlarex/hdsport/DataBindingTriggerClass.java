package com.torlarex.hdsport;

/**
 * Empty marker class.
 */
public class DataBindingTriggerClass {}
