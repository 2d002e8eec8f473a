/*
 * Adds nothing of its own; every member comes from CommentPresenter.
 */
package com.velbevo.meipinxiu.presenter;

public class SelfPresenter extends CommentPresenter {}
