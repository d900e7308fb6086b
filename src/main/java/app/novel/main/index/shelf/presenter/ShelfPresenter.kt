/*
 * An empty presenter class with no members or state.
 */
package app.novel.main.index.shelf.presenter

class ShelfPresenter
