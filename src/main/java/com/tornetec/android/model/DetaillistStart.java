package com.tornetec.android.model;

/**
 * Study player data (study/play). It has the same shape as the topic player's SpecialDetailStart,
 * so DetaillistStart.Content and DetaillistStart.Intro are SpecialDetailStart's member classes.
 */
public class DetaillistStart extends SpecialDetailStart {
}
