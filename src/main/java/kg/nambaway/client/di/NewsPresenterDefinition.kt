package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.ui.other.news.NewsPresenter

/**
 * Four dependencies resolved by type; the lambda parameter is never read.
 */
internal val NewsPresenterDefinition: b.(a) -> NewsPresenter = {
  NewsPresenter(get(), get(), get(), get())
}
