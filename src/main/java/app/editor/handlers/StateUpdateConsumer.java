/*
 * RxJava Consumer with five bodies chosen by kind over an owner fixed at construction. The bodies
 * forward FeatureData to a navigator, cache fetched data to a file and stamp the refresh time, or
 * reset the image result on error. They can also publish decorator items with a SUCCESS state, or
 * post prepared shape data as an event.
 */
package app.editor.handlers;

import app.cache.CachedSource;
import app.cache.FileCachedSource;
import app.cache.JsonFileWriter;
import app.decor.lock.DecoratorViewModel;
import app.editor.EditorFeatureViewModel;
import app.editor.FeatureData;
import app.util.AppUtils;

import com.albevio.piceditor.photoeffect.view.StateNetworkView;

import java.util.List;

import io.reactivex.functions.Consumer;

import gardaro.GardaRoViewModel;

public final class StateUpdateConsumer implements Consumer {
  // Selects which callback body accept() runs.
  public final int kind;
  public final Object owner;

  public StateUpdateConsumer(Object obj,
      int i) {
    this.kind = i;
    this.owner = obj;
  }

  @Override
  public final void accept(Object obj) {
    switch (this.kind) {
      case 0: {
        EditorFeatureNavigator editorFeatureNavigator = (EditorFeatureNavigator) this.owner;
        FeatureData featureData = (FeatureData) obj;
        editorFeatureNavigator.updateState(featureData);
        return;
      }
      case 1: {
        CachedSource cachedSource = (CachedSource) this.owner;
        // The owner must be a FileCachedSource, not just any CachedSource, or this cast throws
        // ClassCastException.
        FileCachedSource fileCachedSource = (FileCachedSource) cachedSource;
        fileCachedSource.getStorage().submit(
            new JsonFileWriter(obj,
                fileCachedSource));
        // The timestamp is the current wall-clock milliseconds and is stored once the submit call
        // returns.
        AppUtils.putPreference(cachedSource.getPrefLastRefreshTime(), System.currentTimeMillis());
        return;
      }
      case 2: {
        EditorFeatureViewModel editorFeatureViewModel = (EditorFeatureViewModel) this.owner;
        Throwable error = (Throwable) obj;
        error.printStackTrace();
        // A failure leaves the image result as ImageEmpty after the trace is printed.
        editorFeatureViewModel.imageResultFlow.setValueForAll(
            EditorFeatureViewModel.ImageResult.ImageEmpty.INSTANCE);
        return;
      }
      case 3: {
        DecoratorViewModel decoratorViewModel = (DecoratorViewModel) this.owner;
        List list = (List) obj;
        // Items are stored first, and only then does the network state switch to SUCCESS.
        decoratorViewModel.decoratorItems.setValue(list);
        decoratorViewModel.networkState.setValue(StateNetworkView.NetworkState.SUCCESS);
        return;
      }
      default: {
        GardaRoViewModel gardaRoViewModel = (GardaRoViewModel) this.owner;
        GardaRoViewModel.PreparedShapeData preparedShapeData = (GardaRoViewModel.PreparedShapeData) obj;
        gardaRoViewModel.events.setValueForAll(preparedShapeData);
        return;
      }
    }
  }
}
