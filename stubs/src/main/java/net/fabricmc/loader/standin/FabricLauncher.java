/*
 * Classes under PARENT_PACKAGES come from the parent loader. All other classes, the game's
 * included, are read unmodified from the class path and run through one shared Mixin transformer,
 * with the side fixed to CLIENT.
 */
package net.fabricmc.loader.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in for Fabric Loader: hands the mixins of every fabric.mod.json on the class path to
 * Mixin, then runs the game's main through a class loader that applies them.
 */
public final class FabricLauncher {
	private static final List<String> PARENT_PACKAGES = List.of("java.", "javax.", "jdk.", "sun.", "com.sun.", "org.w3c.", "org.xml.",
			"org.spongepowered.", FabricLauncher.class.getPackageName() + ".");
	private static IMixinTransformer transformer;

	public static void main(String[] args) throws Throwable {
		bootMixin();
		try {
			Class.forName("net.minecraft.client.main.Main", true, new TransformingClassLoader())
					.getMethod("main", String[].class).invoke(null, (Object) args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	/** Mixin boots once per JVM. */
	private static synchronized void bootMixin() throws Exception {
		if (transformer != null) {
			return;
		}
		MixinBootstrap.init();
		Enumeration<URL> mods = FabricLauncher.class.getClassLoader().getResources("fabric.mod.json");
		while (mods.hasMoreElements()) {
			try (Reader reader = new InputStreamReader(mods.nextElement().openStream(), StandardCharsets.UTF_8)) {
				JsonArray mixins = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("mixins");
				// Each mixins entry is read as a string. Fabric Loader also accepts object entries
				// with config and environment, which getAsString here cannot take.
				for (JsonElement config : mixins == null ? new JsonArray() : mixins) {
					Mixins.addConfiguration(config.getAsString());
				}
			}
		}
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		transformer = StandInMixinService.transformerFactory.createTransformer();
	}

	/** Child-first: defines the game's and the mods' classes itself, each passed through Mixin. */
	private static final class TransformingClassLoader extends ClassLoader {
		TransformingClassLoader() {
			super(FabricLauncher.class.getClassLoader());
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			boolean synthetic = name.startsWith("org.spongepowered.asm.synthetic.");
			if (!synthetic && PARENT_PACKAGES.stream().anyMatch(name::startsWith)) {
				return super.loadClass(name, resolve);
			}
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded == null) {
					byte[] bytes = transformer.transformClassBytes(name, name, synthetic ? null : StandInMixinService.readClass(name));
					loaded = defineClass(name, bytes, 0, bytes.length);
				}
				return loaded;
			}
		}
	}
}
